// Stands in for AndEngine GLES1's BitmapTextureAtlasTextureRegionFactory: regions sized from their assets.
package org.anddev.andengine.opengl.texture.atlas.bitmap;

import java.io.IOException;
import java.io.InputStream;

import android.content.Context;
import android.graphics.BitmapFactory;

import org.anddev.andengine.opengl.texture.region.TextureRegion;
import org.anddev.andengine.opengl.texture.region.TiledTextureRegion;

public class BitmapTextureAtlasTextureRegionFactory {

	/**
	 * Unlike AndEngine, which adds an asset source to the atlas so its pixels get loaded, this
	 * stub only reads the asset's size and leaves the atlas untouched.
	 */
	public static TextureRegion createFromAsset(final BitmapTextureAtlas pBitmapTextureAtlas, final Context pContext,
			final String pAssetPath, final int pTexturePositionX, final int pTexturePositionY) {
		final BitmapFactory.Options bounds = BitmapTextureAtlasTextureRegionFactory.decodeBounds(pContext, pAssetPath);
		return new TextureRegion(pBitmapTextureAtlas, pTexturePositionX, pTexturePositionY, bounds.outWidth, bounds.outHeight);
	}

	public static TiledTextureRegion createTiledFromAsset(final BitmapTextureAtlas pBitmapTextureAtlas, final Context pContext,
			final String pAssetPath, final int pTexturePositionX, final int pTexturePositionY, final int pTileColumns,
			final int pTileRows) {
		final BitmapFactory.Options bounds = BitmapTextureAtlasTextureRegionFactory.decodeBounds(pContext, pAssetPath);
		return new TiledTextureRegion(pBitmapTextureAtlas, pTexturePositionX, pTexturePositionY, bounds.outWidth,
				bounds.outHeight, pTileColumns, pTileRows);
	}

	private static BitmapFactory.Options decodeBounds(final Context pContext, final String pAssetPath) {
		final BitmapFactory.Options bounds = new BitmapFactory.Options();
		bounds.inJustDecodeBounds = true;
		try (InputStream in = pContext.getAssets().open(pAssetPath)) {
			BitmapFactory.decodeStream(in, null, bounds);
		} catch (final IOException e) {
			throw new IllegalArgumentException("Cannot open asset " + pAssetPath, e);
		}
		return bounds;
	}
}
