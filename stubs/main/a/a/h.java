/*
 * Stand-in for one of GPUImage's filters that GpuFilterFactory makes (GPUImage is an OpenGL
 * renderer that does not run here). It draws nothing.
 */
package a.a;

import android.content.Context;

public class h extends r {
	public h(Context context) {
	}
}
