/*
 * Stand-in for GPUImage's GPUImageView. GPUImage is an OpenGL renderer that does not run here: this
 * view shows the bitmap as an ImageView does, keeps the filter without drawing it, and captures what
 * it shows with a Canvas. No GL.
 */
package jp.co.cyberagent.android.gpuimage;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.widget.ImageView;

import a.a.r;

public class GPUImageView extends ImageView {
	private Bitmap image;
	private r filter;
	private int captureBackgroundColor;

	public GPUImageView(Context context) {
		super(context);
	}

	public GPUImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setImage(Bitmap bitmap) {
		image = bitmap;
		setImageBitmap(bitmap);
	}

	public void setFilter(r filter) {
		this.filter = filter;
	}

	public r getFilter() {
		return filter;
	}

	public void setCaptureBackgroundColor(int color) {
		captureBackgroundColor = color;
	}

	public Bitmap capture() throws InterruptedException {
		return capture(getWidth(), getHeight());
	}

	public Bitmap capture(int width, int height) throws InterruptedException {
		Bitmap capture = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(capture);
		canvas.drawColor(captureBackgroundColor);
		if (image != null) {
			canvas.drawBitmap(image, null, new Rect(0, 0, width, height), null);
		}
		return capture;
	}
}
