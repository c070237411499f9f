// Stands in for the binder transaction codes.
package remote;

import android.os.IBinder;

public class TransactionCodes {
    public static final int FIRST_CALL_TRANSACTION = IBinder.FIRST_CALL_TRANSACTION;
}
