/*
 * Full-screen wallpaper preview that loads one image, from a local uri or over the network, into a
 * GPUImageView sized to cover the screen, and offers preview, filter, download and
 * set-as-wallpaper actions from two bottom panels. Network images use the large uri on Wi-Fi and
 * the small one otherwise. Downloading a small image first asks, through a dialog, whether to
 * fetch the large one. Setting a wallpaper runs off the UI thread and reports back through
 * messageHandler, and the busy flag blocks repeated set requests. The back key steps back through
 * open panels before leaving.
 */
package com.driver.wallpaper;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import java.lang.reflect.Field;

import com.driver.wallpaper.listener.LockScreenTask;
import com.driver.wallpaper.listener.ThemeWallpaperTask;
import com.driver.wallpaper.listener.WallpaperTask;
import com.driver.wallpaper.ui.BottomLinearLayout;
import com.driver.wallpaper.ui.ShowWallpaperHorizontalScrollView;
import com.driver.wallpaper.util.WallpaperLoader;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageSize;

import jp.co.cyberagent.android.gpuimage.GPUImageView;

public class ShowImageActivity extends BaseActivity implements Handler.Callback, OnClickListener {
	View	backButton, downloadButton;
	private View previewButton, filterButton, lockButton, downloadCancelButton;
	private View downloadLockButton, downloadMainView;
	private View downloadAllUseButton;
	View progressView;
	BottomLinearLayout	bottomMenu, bottomDownload;
	private boolean		isNative;
	private String		bigUri, littleUri;
	private int contentHeight;
	int scrollOffset;
	boolean			busy	= false;
	Bitmap			bitmap;
	View previewMainView, previewLockView;
	ShowWallpaperHorizontalScrollView scrollView;
	private boolean										isWifi;
	private Dialog dialog;
	GPUImageView imageView;
	FilterController					filterController;

	/**
	 * Reads the status bar height by reflection on the platform's internal dimen class. It returns
	 * -1 if any step fails, and contentHeight then becomes screenHeight + 1.
	 */
	public static int getStatusBarHeight(Context ctx) {
		int result = -1;
		try {
			Class<?> c = Class.forName("com.android.internal.R$dimen");
			Object obj = c.newInstance();
			Field field = c.getField("status_bar_height");
			int x = Integer.parseInt(field.get(obj).toString());
			result = ctx.getResources().getDimensionPixelSize(x);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return result;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.activity_show_image);
		contentHeight = screenHeight - getStatusBarHeight(this);
		findViews();
		bindClickListeners();
		loadImage();
	}

	private void bindClickListeners() {
		backButton.setOnClickListener(this);
		previewButton.setOnClickListener(this);
		downloadButton.setOnClickListener(this);
		filterButton.setOnClickListener(this);
		lockButton.setOnClickListener(this);
		downloadCancelButton.setOnClickListener(this);
		downloadLockButton.setOnClickListener(this);
		downloadMainView.setOnClickListener(this);
		downloadAllUseButton.setOnClickListener(this);
	}
	
	private void findViews() {
		backButton = findViewById(R.id.btn_back);
		previewButton = findViewById(R.id.btn_preview);
		downloadButton = findViewById(R.id.btn_download);
		filterButton = findViewById(R.id.btn_filter);
		lockButton = findViewById(R.id.btn_lock);
		
		bottomMenu = (BottomLinearLayout) findViewById(R.id.bottom_menu);
		bottomMenu.setHidden(false);
		bottomDownload = (BottomLinearLayout) findViewById(R.id.bottom_download);
		downloadCancelButton = findViewById(R.id.download_cancel);
		imageView = (GPUImageView) findViewById(R.id.iv_bg);
		downloadLockButton = findViewById(R.id.download_lock);
		downloadMainView = findViewById(R.id.download_main);
		downloadAllUseButton = findViewById(R.id.download_alluse);
		previewMainView = findViewById(R.id.preview_main);
		previewLockView = findViewById(R.id.preview_lock);
		progressView = findViewById(R.id.progress);
		scrollView = (ShowWallpaperHorizontalScrollView) findViewById(R.id.scroll_view);
		
		// The lock-screen and apply-to-both buttons are shown only on two specific device brands,
		// the same ones applyLockScreen handles.
		boolean isXiaomiOrMeizu = "xiaomi".equalsIgnoreCase(Build.BRAND) || "meizu".equalsIgnoreCase(Build.BRAND);
		if(!isXiaomiOrMeizu) {
			lockButton.setVisibility(View.GONE);
			downloadAllUseButton.setVisibility(View.GONE);
			downloadLockButton.setVisibility(View.GONE);
		}
	}

	/**
	 * Scales the bitmap to cover the screen width and content height while keeping its aspect
	 * ratio, and records half its horizontal overhang. For example, a 1000x1000 image on a
	 * 720x1200 area scales by max(0.72, 1.2) = 1.2, giving 1200x1200 and scrollOffset (1200-720)/2
	 * = 240.
	 */
	void setPreviewBitmap(Bitmap previewBitmap) {
		bitmap = previewBitmap;
		int width = bitmap.getWidth();
		int height = bitmap.getHeight();
		float scaleWidth = screenWidth * 1.0f / width;
		float scaleHeight = contentHeight * 1.0f / height;
		float max = Math.max(scaleWidth, scaleHeight);
		int w = (int) (width * max);
		int h = (int) (height * max);
		scrollOffset = (w - screenWidth) / 2;

		LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(w, h);
		imageView.setLayoutParams(layoutParams);
		imageView.setImage(bitmap);
	}

	/**
	 * Shows the in-progress toast and sets the wallpaper on a new thread. isLock is false from the
	 * main-screen button and true from the apply-to-both button.
	 */
	private void applyWallpaper(boolean isLock) {
		Toast.makeText(getApplicationContext(), R.string.is_setting, Toast.LENGTH_SHORT).show();
		new Thread(new WallpaperSetTask(this, isLock)).start();

	}

	/**
	 * Builds the dialog once; its texts are fixed literals, and both buttons route back to
	 * onClick.
	 */
	private void showUpdateDialog() {
		dialog = new Dialog(this, R.style.Translucent_NoTitle);
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.setContentView(R.layout.umeng_update_dialog);
		dialog.findViewById(R.id.umeng_update_id_check).setVisibility(View.GONE);
		dialog.findViewById(R.id.umeng_update_wifi_indicator).setVisibility(View.GONE);
		TextView title = (TextView) dialog.findViewById(R.id.dialog_title);
		TextView content = (TextView) dialog.findViewById(R.id.umeng_update_content);
		TextView okBtn = (TextView) dialog.findViewById(R.id.umeng_update_id_ok);
		TextView cancelBtn = (TextView) dialog.findViewById(R.id.umeng_update_id_cancel);

		title.setText("\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd\u02be");
		content.setText("\ufffd\u01f7\ufffd\ufffd\ufffd\ufffd\u0638\ufffd\ufffd\ufffd\ufffd\u05bd?");
		okBtn.setText("\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd");
		cancelBtn.setText("\u04e6\ufffd\u00f5\ufffd\u01f0");

		dialog.setCanceledOnTouchOutside(false);
		okBtn.setOnClickListener(this);
		cancelBtn.setOnClickListener(this);
	}

	// 小米和魅族各自使用不同的锁屏壁纸设置方式
	void applyLockScreen(Bitmap bitmap) {
		// For any other brand no task is made and nothing happens; each task posts results through
		// messageHandler.
		WallpaperTask task = null;
		if ("xiaomi".equalsIgnoreCase(Build.BRAND)) {
			task = new ThemeWallpaperTask(messageHandler, this, bitmap);
		} else if ("meizu".equalsIgnoreCase(Build.BRAND)) {
			task = new LockScreenTask(messageHandler, this, bitmap);
		}
		if (task == null)
			return;
		task.setCallback(new LoadingResetCallback(this));
		task.start();
	}

	/**
	 * Delivers messages to handleMessage on the thread that built the activity, which is the UI
	 * thread.
	 */
	Handler	messageHandler	= new Handler(this);

	/**
	 * Scans every network the connectivity service lists and returns true only for one typed
	 * "WIFI" that is connected. It returns false if the service or the list is missing.
	 */
	public static boolean isWifiConnected(Context context) {
		ConnectivityManager cManager = (ConnectivityManager) context.getApplicationContext().getSystemService(
				Context.CONNECTIVITY_SERVICE);
		if (cManager != null) {
			NetworkInfo[] info = cManager.getAllNetworkInfo();
			if (info != null) {
				for (int i = 0; i < info.length; i++) {
					if (info[i].getTypeName().equals("WIFI") && info[i].isConnected()) {
						return true;
					}
				}
			}
		}
		return false;
	}

	private void loadImage() {
		Intent intent = getIntent();
		isNative = intent.getBooleanExtra("isNative", false);
		// The window and the capture background use the passed colour, which is 0, fully
		// transparent, when the extra is absent.
		int color = intent.getIntExtra("color", 0);
		getWindow().setBackgroundDrawable(new ColorDrawable(color));
		imageView.setCaptureBackgroundColor(color);
		progressView.setVisibility(View.VISIBLE);
		// Local images are decoded here on the UI thread; remote ones load asynchronously, and
		// ShowImageLoadListener takes over.
		if (isNative) {
			String uri = intent.getStringExtra("uri");
			try {
				bitmap = WallpaperLoader.loadBitmap(uri, screenWidth, contentHeight);
			} catch (Exception e) {
				e.printStackTrace();
				Toast.makeText(getApplicationContext(), getResources().getString(R.string.load_iamge_falure), Toast.LENGTH_SHORT).show();
			}
			if (bitmap != null) {
				setPreviewBitmap(bitmap);
				scrollView.setScreenWidth(screenWidth);
			}
			progressView.setVisibility(View.GONE);
		} else {
			imageView.setVisibility(View.VISIBLE);
			bigUri = getIntent().getStringExtra("uri_big");
			littleUri = getIntent().getStringExtra("uri_little");
			isWifi = isWifiConnected(this);
			String uri = isWifi ? bigUri : littleUri;
			ImageLoader.getInstance().loadImage(uri
					, new ImageSize(screenWidth / 2, contentHeight / 2), new ShowImageLoadListener(this));
			
		}
	}

	/**
	 * Captures the filtered image. If the full capture throws, it retries at half the view size,
	 * and it returns null if that also fails, including on any Error.
	 */
	public Bitmap captureBitmap() {
		Bitmap bitmap = null;
		try {
			bitmap = imageView.capture();
		} catch (Exception e) {
			e.printStackTrace();
			try {
				bitmap = imageView.capture(imageView.getWidth() / 2, imageView.getHeight() / 2);
			} catch (Error err) {
			} catch (Exception ex) {
				ex.printStackTrace();
			}
		}
		return bitmap;
	}

	/**
	 * Message 0 carries a status text to toast before closing the download panel. Returning false
	 * lets the Handler's own handleMessage run as well.
	 */
	@Override
	public boolean handleMessage(Message msg) {
		switch (msg.what) {
		case 0:
			String text = (String) msg.obj;
			Toast.makeText(getApplicationContext(), text, Toast.LENGTH_SHORT).show();
			hideBottomPanel();
			break;
		}
		return false;
	}

	@SuppressLint("NewApi")
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btn_back:
			finish();
			break;
		case R.id.download_lock:
			// busy blocks repeat taps on any of the three set buttons.
			if (!busy) {
				busy = true;
				Toast.makeText(getApplicationContext(), getString(R.string.is_setting), Toast.LENGTH_SHORT).show();

				Bitmap bitmap = captureBitmap();
				if (bitmap != null)

					applyLockScreen(bitmap);
			}
			break;
		case R.id.download_main:
			if (!busy) {
				busy = true;
				applyWallpaper(false);
			}
			break;
		case R.id.download_alluse:
			if (!busy) {
				busy = true;
				applyWallpaper(true);
			}
			break;
		case R.id.download_cancel:
			hideBottomPanel();
			break;
		// Each of these hides the bottom menu and passes a callback built from this activity for
		// the next step.
		case R.id.btn_preview:
			bottomMenu.hide(new ShowPanelCallback(this));
			break;
		case R.id.btn_lock:
			bottomMenu.hide(new ShowOverlayCallback(this));
			break;
		case R.id.btn_filter:
			bottomMenu.hide(new ApplyFilterCallback(this));
			break;
		case R.id.btn_download:
			// wifi或大图已加载时直接跳过提示
			if (!isWifi && imageView.getTag() == null) {
				// The dialog is built on first need and reused afterwards.
				if (dialog == null)
					showUpdateDialog();
				dialog.show();
			} else {
				bottomMenu.hide(new HideMenuCallback(this));
			}
			break;
		// Accepting fetches the large image, showing the progress view while
		// WallpaperImageListener receives the result.
		case R.id.umeng_update_id_ok:
			dialog.hide();
			progressView.setVisibility(View.VISIBLE);
			ImageLoader.getInstance().loadImage(bigUri, new ImageSize(screenWidth / 2, contentHeight / 2), new WallpaperImageListener(this));
			break;
		case R.id.umeng_update_id_cancel:
			dialog.hide();
			bottomMenu.hide(new HideToolbarCallback(this));
			break;
		}
	}

	/**
	 * Hides the download panel only when it is visible, so repeat calls do nothing.
	 */
	private void hideBottomPanel() {
		if (!bottomDownload.isHidden())
			bottomDownload.hide(new ClosePanelCallback(this));
	}

	/**
	 * Frees the filter's brightened copy and this activity's bitmap, and dismisses the dialog so
	 * its window does not outlive the activity.
	 */
	@Override
	protected void onDestroy() {
		if (filterController != null) {
			filterController.release();
		}
		if (bitmap != null && !bitmap.isRecycled()) {
			bitmap.recycle();
		}
		if (dialog != null) {
			dialog.dismiss();
		}
		super.onDestroy();
	}

	/**
	 * 监听返回按钮的点击
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// With the bottom menu hidden, back closes the download panel; otherwise it presses the
		// filter panel's finish button; otherwise it restores the menu and hides both previews. It
		// leaves the activity only when the menu is already showing.
		switch (keyCode) {
		case KeyEvent.KEYCODE_BACK:
			if (bottomMenu.isHidden()) {
				if (!bottomDownload.isHidden()) {
					bottomDownload.hide(new ClosePopupCallback(this));
				} else if (filterController != null && !filterController.isHidden()) {
					findViewById(R.id.btn_finish).performClick();
				} else {
					previewMainView.setVisibility(View.GONE);
					previewLockView.setVisibility(View.GONE);
					backButton.setVisibility(View.VISIBLE);
					bottomMenu.show();
				}
			} else
				return super.onKeyDown(keyCode, event);
			break;
		default:
			return super.onKeyDown(keyCode, event);
		}
		// Returning false after handling the key still keeps the activity open, because super was
		// not called.
		return false;
	}

}
