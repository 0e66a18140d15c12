// Stands in for AndEngine GLES1's AnimatedSprite: steps through its tiles as update time passes.
package org.anddev.andengine.entity.sprite;

import org.anddev.andengine.opengl.texture.region.TiledTextureRegion;

public class AnimatedSprite extends TiledSprite {

	private long mFrameDuration;
	private float mFrameElapsed;

	public AnimatedSprite(final float pX, final float pY, final float pTileWidth, final float pTileHeight,
			final TiledTextureRegion pTiledTextureRegion) {
		super(pX, pY, pTileWidth, pTileHeight, pTiledTextureRegion);
	}

	public void animate(final long pFrameDurationEach) {
		this.mFrameDuration = pFrameDurationEach;
		this.mFrameElapsed = 0;
	}

	@Override
	public void onUpdate(final float pSecondsElapsed) {
		if (this.mFrameDuration <= 0) {
			return;
		}
		this.mFrameElapsed += pSecondsElapsed * 1000;
		while (this.mFrameElapsed >= this.mFrameDuration) {
			this.mFrameElapsed -= this.mFrameDuration;
			this.setCurrentTileIndex((this.getCurrentTileIndex() + 1) % this.getTileCount());
		}
	}
}
