/*
 * One click listener whose mode picks both the action and the type that target is cast to. Mode 0
 * sets a live wallpaper from a preview activity, mode 1 calls i on the target, mode 2 clears a
 * text field, mode 3 forwards to a dropdown icon, and any other mode toggles password masking. The
 * caller must pass a target of the type that matches the mode, or the cast throws
 * ClassCastException. Any checked exception from a branch is rethrown unchecked.
 */
package app.ui;

import android.app.WallpaperManager;
import android.content.ComponentName;
import android.content.Intent;
import android.text.Editable;
import android.text.method.PasswordTransformationMethod;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.jaky.fishlive.PreviewActivity;
import com.jaky.fishlive.engine.WPService;

import java.io.IOException;

import textfield.ClearTextIcon;
import textfield.DropdownIcon;
import textfield.PasswordToggleIcon;

public final class ButtonClickListener implements View.OnClickListener {
    public final int mode;
    public final Object target;


    public ButtonClickListener(Object target, int mode) {
        this.mode = mode;
        super();
        this.target = target;
    }

    @Override  // android.view.View$OnClickListener
    public final void onClick(View view) {
        try {
            Object target = this.target;
            switch(this.mode) {
                case 0:
                    PreviewActivity previewActivity = (PreviewActivity)target;
                    try {
                        WallpaperManager wallpaperManager = WallpaperManager.getInstance(previewActivity);
                        wallpaperManager.clear();
                        Log.d("TAG", "setWallpaper: wallpaper lama dihapus");
                    }
                    catch(IOException e) {
                        // If clearing throws IOException, clearing is tried again through the
                        // application context and the error is logged.
                        WallpaperManager fallbackManager = WallpaperManager.getInstance(previewActivity.getApplicationContext());
                        fallbackManager.clear();
                        Log.e("TAG", "Error clearing wallpaper: " + e.getMessage());
                    }
                    try {
                        // Asks the system to preview WPService as the live wallpaper.
                        Intent intent = new Intent("android.service.wallpaper.CHANGE_LIVE_WALLPAPER");
                        intent.putExtra("android.service.wallpaper.extra.LIVE_WALLPAPER_COMPONENT", new ComponentName(previewActivity.getApplicationContext(), WPService.class));
                        // NEW_TASK lets the system wallpaper activity start in its own task.
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        previewActivity.startActivity(intent);
                    }
                    catch(Exception exception) {
                        // If the direct preview intent cannot be started, for example because no
                        // activity handles it, the general live wallpaper chooser opens instead so
                        // the user can pick one by hand.
                        previewActivity.startActivity(new Intent("android.service.wallpaper.LIVE_WALLPAPER_CHOOSER"));
                    }
                    return;
                case 1:
                    ((com.google.android.material.datepicker.l_2)target).i();
                    throw null;
                case 2:
                    ClearTextIcon clearTextIcon = (ClearTextIcon)target;
                    EditText editText = clearTextIcon.editText;
                    // A null field means the icon has no text field attached yet, so the click
                    // does nothing.
                    if(editText != null) {
                        Editable text = editText.getText();
                        if(text != null) {
                            text.clear();
                        }
                        // The icon state is refreshed after clearing so it can react to the now
                        // empty text.
                        clearTextIcon.refreshIconState();
                    }
                    return;
                case 3:
                    DropdownIcon dropdownIcon = (DropdownIcon)target;
                    dropdownIcon.handleIconClick();
                    return;
                default:
                    PasswordToggleIcon passwordToggleIcon = (PasswordToggleIcon)target;
                    TextView passwordField = passwordToggleIcon.editText;
                    if(passwordField != null) {
                        // The selection end is saved before the switch and restored after it;
                        // getSelectionEnd gives -1 when there is no selection, and that case is
                        // skipped below.
                        int selectionEnd = passwordField.getSelectionEnd();
                        TextView currentField = passwordToggleIcon.editText;
                        // Unmasked text gets masked and masked text gets unmasked, so each click
                        // flips visibility.
                        if(currentField == null || !(currentField.getTransformationMethod() instanceof PasswordTransformationMethod)) {
                            passwordToggleIcon.editText.setTransformationMethod(PasswordTransformationMethod.getInstance());
                        }
                        else {
                            passwordToggleIcon.editText.setTransformationMethod(null);
                        }
                        if(selectionEnd >= 0) {
                            passwordToggleIcon.editText.setSelection(selectionEnd);
                        }
                        passwordToggleIcon.refreshIconState();
                    }
            }
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
