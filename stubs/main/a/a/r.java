/*
 * Stand-in for GPUImage's filter type (GPUImage is an OpenGL renderer that does not run here):
 * what GpuFilterFactory returns and GPUImageView.setFilter keeps. It draws nothing.
 */
package a.a;

public class r {
}
