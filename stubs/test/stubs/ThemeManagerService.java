/*
 * Stand-in for MIUI's theme service (miui.app.resourcebrowser.service.IThemeManagerService), a service
 * of Xiaomi phones' system that can't be had here. A Binder that reads what ThemeWallpaperTask writes
 * (interface token, then the path of the lock screen image), checks that the file is there and answers.
 */
package stubs;

import android.os.Binder;
import android.os.Parcel;
import android.os.RemoteException;

import java.io.File;

public class ThemeManagerService extends Binder {
	/** the path of the last lock screen image that was set */
	public volatile String lockScreenPath;

	@Override
	protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
		data.enforceInterface("miui.app.resourcebrowser.service.IThemeManagerService");
		String path = data.readString();
		if (code != FIRST_CALL_TRANSACTION || path == null || !new File(path).isFile()) {
			throw new RemoteException("no lock screen image at " + path);
		}
		lockScreenPath = path;
		return true;
	}
}
