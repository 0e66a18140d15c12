// Stands in for AndEngine GLES1's BitmapTextureAtlas: holds its size and options, with no OpenGL.
package org.anddev.andengine.opengl.texture.atlas.bitmap;

import org.anddev.andengine.opengl.texture.TextureOptions;

public class BitmapTextureAtlas {

	private final int mWidth;
	private final int mHeight;
	private final TextureOptions mTextureOptions;

	/**
	 * No power-of-two size check here, unlike AndEngine, which throws.
	 */
	public BitmapTextureAtlas(final int pWidth, final int pHeight, final TextureOptions pTextureOptions) {
		this.mWidth = pWidth;
		this.mHeight = pHeight;
		this.mTextureOptions = pTextureOptions;
	}
}
