/*
 * GL filter that bends the sampled texture around a touch point with a sine ripple that decays
 * with distance. Each updateUniforms call sets the shader uniforms from the ripples list, then
 * drops every ripple older than lifetime seconds. The amplitude fades linearly as a ripple ages,
 * and the field keeps its last value between calls.
 */
package ripple;

import kotlin.jvm.internal.Intrinsics;

import filter.GlFilter;

import android.opengl.GLES20;

import java.util.ArrayList;

import kotlin.collections.CollectionsKt;

public final class RippleProgram extends GlFilter {

    /**
     * Raw list that updateUniforms casts element by element to Ripple, so it must hold only Ripple
     * objects.
     */
    public final ArrayList ripples;
    /**
     * Lifetime of a ripple in seconds, used by both the amplitude fade and the pruning.
     */
    public final float lifetime;
    public float amplitude;

    public RippleProgram() {
        super("attribute vec4 aPosition;\nattribute vec4 aTextureCoord;\nvarying highp vec2 vTextureCoord;\nvoid main() {\ngl_Position = aPosition;\nvTextureCoord = aTextureCoord.xy;\n}\n", "precision mediump float;varying highp vec2 vTextureCoord; // Mengambil dari vertex shader\nuniform lowp sampler2D sTexture;\nuniform mediump float seconds;\nuniform mediump float layerScale;\nuniform mediump float freq;\nuniform mediump float amp;\nuniform mediump float speed;\nuniform mediump vec2 touchPoint; // Koordinat sentuhan\nconst mediump float PI = 3.1415926;\n\nvoid main(void) {\n    mediump vec2 tex = vTextureCoord * 2.0 - 1.0;\n    mediump vec2 rippleCenter = touchPoint * 2.0 - 1.0; // Ripple center at touch point\n    mediump vec2 offset = tex - rippleCenter; // Offset from ripple center\n    mediump float distance = length(offset); // Distance from ripple center\n\n    // Calculate ripple effect\n    mediump float ripple = sin((distance * 2.0 * PI * freq) + (seconds * speed)) * amp;\n    ripple *= exp(-distance * 10.0); // Decay effect with distance from the center\n\n    // Apply the ripple to the texture coordinates\n    tex += normalize(offset) * ripple * layerScale;\n    tex = (tex + 1.0) / 2.0;\n\n    // Sample the texture\n    gl_FragColor = texture2D(sTexture, tex);\n}\n");
        // The seeded ripple starts at time 0, so its elapsed time is far past lifetime. The first
        // updateUniforms call sets its uniforms with amplitude left at 0, then removes it.
        this.ripples = new ArrayList();

        // Initial ripple at (-1, -1) with start time 0
        this.ripples.add(new Ripple(0L, new float[]{-1f, -1f}));

        this.lifetime = 2f;
    }

    @Override
    public final void updateUniforms() {
        long now = System.currentTimeMillis();  // current time
        ArrayList rippleList = this.ripples;
        for (Object item : rippleList) {
            Ripple ripple = (Ripple) item;

            // difference in seconds
            float elapsed = (((float) (now - ripple.startTime)) / 1000f);

            // Example: 500 ms after start, elapsed is 0.5, so amplitude is 0.1 * (1 - 0.25) =
            // 0.075. At or past 2 s, the previous amplitude is kept.
            if(elapsed < lifetime) {
                // not yet 2f
                amplitude = 0.1f * (1f - (elapsed / lifetime));
            }

            // These uniforms are set on every loop pass, so with several ripples the values from
            // the last one in the list are what the draw uses.
            GLES20.glUniform1f(this.getUniformLocation("amp"), amplitude);
            GLES20.glUniform1f(this.getUniformLocation("seconds"), elapsed);
            GLES20.glUniform2fv(this.getUniformLocation("touchPoint"), 1, ripple.touchPoint, 0);
            GLES20.glUniform1f(this.getUniformLocation("freq"), 1.0E1f);
            GLES20.glUniform1f(this.getUniformLocation("speed"), -8f);
            GLES20.glUniform1f(this.getUniformLocation("layerScale"), 4f);
        }

        ArrayList activeRipples = this.ripples;
        Intrinsics.checkNotNullParameter(activeRipples, "<this>");
        // lastIndex is the size minus one, so an empty list skips the compaction loop.
        int lastIndex = CollectionsKt.getLastIndex(activeRipples);
        int kept = 0;

        // Compact the list in place, keeping ripples that have not outlived their lifetime
        if (0 <= lastIndex) {
            int index = 0;
            while (true) {
                Object current = activeRipples.get(index);
                Ripple currentRipple = (Ripple) current;
                Intrinsics.checkNotNullParameter(currentRipple, "it");

                float currentElapsed = (((float) (now - currentRipple.startTime)) / 1000f);
                // A ripple counts as expired only when it is strictly older than lifetime, so one
                // at exactly 2 s survives this call.
                boolean expired = (currentElapsed > lifetime);

                if (!expired) {
                    if (kept != index) {
                        // Example: with [old, new], new is copied into slot 0 and kept ends at 1,
                        // so the tail removal below deletes slot 1.
                        activeRipples.set(kept, current);
                    }
                    ++kept;
                }
                if (index == lastIndex) {
                    break;
                }
                ++index;
            }
        }

        // Drop the leftover tail after compaction
        if (kept < activeRipples.size()) {
            int tailIndex = CollectionsKt.getLastIndex(activeRipples);
            if (kept <= tailIndex) {
                while (true) {
                    // Removing from the end down to kept means each remove takes the last element,
                    // so no other elements shift.
                    activeRipples.remove(tailIndex);
                    if (tailIndex == kept) {
                        return;
                    }
                    --tailIndex;
                }
            }
        }
    }
}
