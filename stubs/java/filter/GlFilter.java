// Stands in for the GL filter base of a video-filter library: built from its shader sources, it draws a frame
// with its program, the uniforms being set by the subclass's updateUniforms().
package filter;

import android.opengl.GLES20;

public abstract class GlFilter {
    private final String vertexShaderSource;
    private final String fragmentShaderSource;
    private int program;

    public GlFilter(String vertexShaderSource, String fragmentShaderSource) {
        this.vertexShaderSource = vertexShaderSource;
        this.fragmentShaderSource = fragmentShaderSource;
    }

    public abstract void updateUniforms();

    public int getUniformLocation(String name) {
        return GLES20.glGetUniformLocation(program, name);
    }

    /** Draws one frame: builds the program the first time, then sets the uniforms and draws the quad. */
    public void draw() {
        if (program == 0) {
            program = GLES20.glCreateProgram();
            attachShader(GLES20.GL_VERTEX_SHADER, vertexShaderSource);
            attachShader(GLES20.GL_FRAGMENT_SHADER, fragmentShaderSource);
            GLES20.glLinkProgram(program);
        }
        GLES20.glUseProgram(program);
        updateUniforms();
        GLES20.glDrawArrays(GLES20.GL_TRIANGLE_STRIP, 0, 4);
    }

    private void attachShader(int type, String source) {
        int shader = GLES20.glCreateShader(type);
        GLES20.glShaderSource(shader, source);
        GLES20.glCompileShader(shader);
        GLES20.glAttachShader(program, shader);
    }
}
