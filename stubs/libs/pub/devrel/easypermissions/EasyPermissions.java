// Stand-in for pub.devrel.easypermissions.EasyPermissions (support-library build), written from this app's calls: checks and requests runtime permissions and hands the answer on.
package pub.devrel.easypermissions;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

public class EasyPermissions {
    public interface PermissionCallbacks {
        void onPermissionsGranted(int requestCode, List<String> perms);

        void onPermissionsDenied(int requestCode, List<String> perms);
    }

    public static boolean hasPermissions(Context context, String... perms) {
        for (String perm : perms) {
            if (ContextCompat.checkSelfPermission(context, perm) != PackageManager.PERMISSION_GRANTED) return false;
        }
        return true;
    }

    /** Asks for perms, first showing the rationale when the system says the user should read why. */
    public static void requestPermissions(final Activity host, String rationale, final int requestCode, final String... perms) {
        // Permissions that are already held are put to the system again here, while the library
        // reports them as granted at once and runs the annotated method without asking.
        boolean explain = false;
        for (String perm : perms) explain |= ActivityCompat.shouldShowRequestPermissionRationale(host, perm);
        if (!explain) {
            ActivityCompat.requestPermissions(host, perms, requestCode);
            return;
        }
        // Cancelling the rationale does nothing more here, while the library then reports the
        // permissions as denied to the host's callbacks.
        new AlertDialog.Builder(host).setMessage(rationale)
                .setPositiveButton("确定", (d, w) -> ActivityCompat.requestPermissions(host, perms, requestCode))
                .setNegativeButton("取消", null).show();
    }

    /** The same from a support Fragment, so that the answer comes back to the Fragment. */
    public static void requestPermissions(final Fragment host, String rationale, final int requestCode, final String... perms) {
        boolean explain = false;
        for (String perm : perms) explain |= host.shouldShowRequestPermissionRationale(perm);
        if (!explain) {
            host.requestPermissions(perms, requestCode);
            return;
        }
        new AlertDialog.Builder(host.getActivity()).setMessage(rationale)
                .setPositiveButton("确定", (d, w) -> host.requestPermissions(perms, requestCode))
                .setNegativeButton("取消", null).show();
    }

    /** Tells each receiver that is a PermissionCallbacks what was granted and denied, and when all were granted runs its @AfterPermissionGranted(requestCode) methods. */
    public static void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults, Object... receivers) {
        List<String> granted = new ArrayList<>(), denied = new ArrayList<>();
        for (int i = 0; i < permissions.length; i++) {
            (grantResults[i] == PackageManager.PERMISSION_GRANTED ? granted : denied).add(permissions[i]);
        }
        for (Object receiver : receivers) {
            if (receiver instanceof PermissionCallbacks) {
                if (!granted.isEmpty()) ((PermissionCallbacks) receiver).onPermissionsGranted(requestCode, granted);
                if (!denied.isEmpty()) ((PermissionCallbacks) receiver).onPermissionsDenied(requestCode, denied);
            }
            if (!granted.isEmpty() && denied.isEmpty()) runAnnotated(receiver, requestCode);
        }
    }

    private static void runAnnotated(Object receiver, int requestCode) {
        for (Class<?> c = receiver.getClass(); c != null && c != Object.class; c = c.getSuperclass()) {
            for (Method m : c.getDeclaredMethods()) {
                AfterPermissionGranted a = m.getAnnotation(AfterPermissionGranted.class);
                if (a == null || a.value() != requestCode || m.getParameterTypes().length != 0) continue;
                try {
                    m.setAccessible(true);
                    m.invoke(receiver);
                } catch (ReflectiveOperationException e) {
                    throw new RuntimeException("不能调用 " + m, e);
                }
            }
        }
    }
}
