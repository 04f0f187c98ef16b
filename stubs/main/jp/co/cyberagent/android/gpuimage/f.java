/*
 * Stand-in for GPUImage's class that GpuFilterFactory extends. GPUImage is an OpenGL renderer that
 * does not run here; nothing in it is called.
 */
package jp.co.cyberagent.android.gpuimage;

public class f {
}
