/*
 * Runs one runtime-permission request at a time through two static fields that hold the last
 * request code and the callback to notify. requestPermissions stores both, then either asks the
 * system or, when nothing is denied or the platform is below Marshmallow, calls onAllGranted at
 * once. The hosting Activity must forward its onRequestPermissionsResult here so the stored
 * callback gets an answer. Each callback fires at most once and is then cleared.
 */
package app.util2;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

public class PermissionUtils {

	public interface PermissionCallback {
		/**
		 * All requested permissions have been granted
		 */
		void onAllGranted();

		/**
		 * Some permissions have been denied
		 * @param deniedPermissions Denied permissions
		 */
		void onPermissionsDenied(String deniedPermissions[], boolean showRationale);
	}

	/**
	 * Shared by every caller, so a second request made before the first result arrives replaces
	 * the earlier callback.
	 */
	private static PermissionCallback pendingCallback;
	private static int lastRequestCode = -1;

	private static String[] filterDeniedPermissions(@NonNull Context context, @NonNull String[] permissions) {
		List<String> deniedPermissions = new ArrayList<>();
		for (String permission : permissions) {
			if (ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_DENIED) {
				deniedPermissions.add(permission);
			}
		}
		return deniedPermissions.toArray(new String[deniedPermissions.size()]);
	}

	/**
	 * Indicates whether to show the permission rationale before the request
	 */
	public static boolean shouldShowRationale(@NonNull Context context, @NonNull String... permissions) {
		if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
			return false;
		}
		for (String permission : permissions) {
			if(ActivityCompat.shouldShowRequestPermissionRationale((Activity) context, permission)) {
				return true;
			}
		}
		return false;
	}

	/**
	 * The result arrays are not used: denial is re-read from the current permission state, and the
	 * rationale flag is true if any requested permission, granted or not, should show one.
	 */
	public static void onRequestPermissionsResult(@NonNull Activity context, int requestCode, @NonNull String[] permissions, int[] grantResults) {
		if (lastRequestCode != -1) {
			if (requestCode == lastRequestCode) {
				if (permissions.length > 0 && pendingCallback != null) {
					String[] deniedPermissions = filterDeniedPermissions(context, permissions);
					if (deniedPermissions.length > 0) {
						boolean showRationale = shouldShowRationale(context, permissions);
						pendingCallback.onPermissionsDenied(deniedPermissions, showRationale);
						pendingCallback = null;
					} else {
						pendingCallback.onAllGranted();
						pendingCallback = null;
					}
				}
			}
		}
	}

	/**
	 * Requests runtime permissions, or reports all granted when none is missing
	 */
	public static void requestPermissions(@NonNull Context context, @NonNull int requestCode, @NonNull String[] permissions,
										  PermissionCallback callback) {
		// Stored before the check so the same callback is reached whether the answer is immediate
		// or arrives later through onRequestPermissionsResult.
		lastRequestCode = requestCode;
		pendingCallback = callback;

		//check if any permission is already denied,if so,request it
		String[] deniedPermissions = filterDeniedPermissions(context, permissions);

		//excludes pre-m version
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && deniedPermissions.length > 0) {
			// The full permission array is requested, not just the denied subset.
			requestRuntimePermissions(context, permissions, requestCode);
			return;
		}

		if (pendingCallback != null) {
			pendingCallback.onAllGranted();
			pendingCallback = null;
		}
	}

	/**
	 * Requests runtime permissions
	 */
	@TargetApi(Build.VERSION_CODES.M)
	public static void requestRuntimePermissions(@NonNull Context context, @NonNull String[] permissions,
												 @NonNull int requestCode) {
		if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
			return;
		}
		// Throws for a non-Activity context because the system request needs an Activity.
		if (!(context instanceof Activity)) {
			throw new IllegalArgumentException("Context must be an Activity");
		}
		ActivityCompat.requestPermissions((Activity)context, permissions, requestCode);
	}
}
