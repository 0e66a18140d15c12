// Stands in for AndEngine GLES1's TextureOptions: the one option the game names.
package org.anddev.andengine.opengl.texture;

/**
 * Holds no filter or wrap settings, unlike AndEngine's options.
 */
public class TextureOptions {

	public static final TextureOptions BILINEAR_PREMULTIPLYALPHA = new TextureOptions();

	private TextureOptions() {
	}
}
