/*
 * Draws and animates a field of snowflake sprites. The constructor loads the flake texture into
 * the activity's texture manager. attachCloud must run once before moveSnow, because it builds the
 * sprite array that moveSnow walks. Each moveSnow call shifts every flake left by a random 0–4 and
 * vertically by windY, then wraps flakes that leave the bounds to the opposite edge. The field i
 * is a loop cursor shared by both loops, and each loop leaves it at 1.
 */
package com.dorviria.stolb;

import java.util.Random;

import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.entity.sprite.Sprite;
import org.anddev.andengine.opengl.texture.TextureOptions;
import org.anddev.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.anddev.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlasTextureRegionFactory;
import org.anddev.andengine.opengl.texture.region.TextureRegion;
import org.anddev.andengine.ui.activity.BaseGameActivity;

public class Snow {
    private int kolSnega;
    private Sprite[] mSnezunkaSprite;
    private TextureRegion mSnezunkaTextureRegion;
    private float bY;
    private float rX;
    private float tY;
    private float x;
    private int i = 1;
    private float lX = -10.0f;
    private Random r = new Random();
    private BitmapTextureAtlas mTextureSnow = new BitmapTextureAtlas(16, 16, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
    private float y;

    public Snow(BaseGameActivity baseGameActivity) {
        this.rX = 330.0f;
        this.tY = -10.0f;
        this.bY = 544.0f;
        this.mSnezunkaTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.mTextureSnow, baseGameActivity, "gfx/snezinka.png", 0, 0);
        baseGameActivity.getTextureManager().loadTexture(this.mTextureSnow);
    }

    void attachCloud(Scene scene) {
        this.kolSnega = 20;
        this.mSnezunkaSprite = new Sprite[this.kolSnega];
        // Fills slots 1 to 19 only, so slot 0 stays null; moveSnow also starts at 1 and never
        // reads it.
        while (this.i < this.kolSnega) {
            this.mSnezunkaSprite[this.i] = new Sprite(this.r.nextInt(320), this.r.nextInt(534), 10.0f, 10.0f, this.mSnezunkaTextureRegion);
            scene.attachChild(this.mSnezunkaSprite[this.i]);
            this.i++;
        }
        this.i = 1;
    }

    // Wraps a flake that left the horizontal bounds to the opposite edge.
    float correctSnowX(float x) {
        // For example, x = -12 becomes 330, and the next check then fails because 330 is not above
        // rX.
        if (x < this.lX) {
            x = this.rX;
        }
        if (x > this.rX) {
            return this.lX;
        }
        return x;
    }

    float correctSnowY(float y) {
        // Vertical wrap: y = 550 becomes -10, and y = -15 becomes 544.
        if (y > this.bY) {
            y = this.tY;
        }
        if (y < this.tY) {
            return this.bY;
        }
        return y;
    }

    void moveSnow(float windY) {
        while (this.i < this.kolSnega) {
            this.x = this.mSnezunkaSprite[this.i].getX();
            this.y = this.mSnezunkaSprite[this.i].getY();
            this.x = correctSnowX(this.x - this.r.nextInt(5));
            this.y = correctSnowY(this.y + windY);
            this.mSnezunkaSprite[this.i].setPosition(this.x, this.y);
            this.i++;
        }
        this.i = 1;
    }
}
