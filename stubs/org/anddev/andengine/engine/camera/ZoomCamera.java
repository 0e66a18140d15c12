// Stands in for AndEngine GLES1's ZoomCamera: holds the visible area in camera units.
package org.anddev.andengine.engine.camera;

public class ZoomCamera {

	private final float mX;
	private final float mY;
	private final float mWidth;
	private final float mHeight;

	public ZoomCamera(final float pX, final float pY, final float pWidth, final float pHeight) {
		this.mX = pX;
		this.mY = pY;
		this.mWidth = pWidth;
		this.mHeight = pHeight;
	}

	public float getWidth() {
		return this.mWidth;
	}

	public float getHeight() {
		return this.mHeight;
	}
}
