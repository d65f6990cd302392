/*
 * Draws an animated weather scene with libGDX on Android: a three-band sky gradient, a sun or a
 * moon over a tiled star field, sprite clouds, particle rain, snow, fog, lightning and cloud haze,
 * and an optional city-name label rendered through an Android Canvas. The public initAnimation
 * starts a worker thread that waits for create() to set mCreated, then the synchronized private
 * initAnimation reads intensity levels from AnimationHelper, configures every emitter and the
 * cloud list, and computes new gradient targets. render() then cross-fades from the old scene to
 * the new one while mTransFadePct falls from 100 to 0. resize, setNewOrientation, resume and the
 * label methods hand their GL work to the render thread through Gdx.app.postRunnable. render draws
 * nothing until a SpriteBatch exists and mPaused is false, and limited-animation mode runs a
 * thread that lowers mAnimSlowdown until motion freezes.
 */
package com.zalrelio.weather.animation;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;

import com.badlogic.gdx.ApplicationAdapter;
import com.badlogic.gdx.ApplicationListener;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Graphics;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.Pixmap;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.ParticleEffect;
import com.badlogic.gdx.graphics.g2d.ParticleEmitter;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.glutils.ShapeRenderer;
import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.GdxRuntimeException;
import com.zalrelio.weather.data.WeatherData;
import com.zalrelio.weather.typedef.AppConfig;
import com.mbridge.msdk.dycreator.observable.constants.AppStrings;
import com.mbridge.msdk.foundation.same.net.toolbox.http.HttpHeaderStrings;

import j3.joxl.igyzTzVJMB;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Random;

public class WeatherAnimator extends ApplicationAdapter
{
	/**
	 * Holds the wind direction, Beaufort force and moon icon key for one forecast. windToEast sets
	 * the drift direction of clouds, the rain slant and the snow wind, and a non-null moonIco
	 * turns the scene into a night scene with moon and stars.
	 */
	public static class WeatherSettings
	{
		public WeatherData.WindDirection windDirection = WeatherData.WindDirection.NE;
		public int beaufort = 0;
		/**
		 * Key into mMoonImgLst; null selects the daytime sun path, and a key missing from the map
		 * falls back to "moon_0" in initAnimation.
		 */
		public String moonIco = null;

		/**
		 * Returns true only for W, NW, NNW, SSW, SW, WEST, WNW, WSW, NORTH and N, and false for
		 * every other value including the NE default. A true result moves clouds toward positive
		 * x, puts the haze emitters on the left edge and gives rain, snow and haze a positive
		 * wind.
		 */
		public boolean windToEast()
		{
			boolean ret_val = false;
			switch(windDirection)
			{
				case W:
				case NW:
				case NNW:
				case SSW:
				case SW:
				case WEST:
				case WNW:
				case WSW:
				case NORTH:
					ret_val = true;
					break;
				case N:
					ret_val = true;
					break;
				default:
					ret_val = false;
					break;
			}

			return ret_val;
		}
	}

	private String TAG = WeatherAnimator.class.getSimpleName();

	/**
	 * Pauses whatever listener Gdx.app currently runs and keeps it, so pauseAnim can resume it
	 * once. All nine gradient colors start as the same blue, so the first cross-fade starts from a
	 * uniform sky.
	 */
	public WeatherAnimator(String tagName,
						   String weatherCond,
						   int pop,
						   int hourlySky,
						   WeatherSettings weatherSettings)
	{
		mTagName = tagName;
		TAG += " (" + tagName + ")";
		// set previous applistener so we can call its resume function later
		if(Gdx.app != null && Gdx.app.getApplicationListener() != null)
		{
			mPreviousAppListener = Gdx.app.getApplicationListener();
			Gdx.app.getApplicationListener().pause();
		}

		mRandom = new Random();
		mWeatherSettings = weatherSettings;

		mWeatherCond = weatherCond;
		mForecaCode = weatherCond;
		mPop = pop;
		mHourlySky = hourlySky;

		// 0 light - 1 dark
		mCloudDarkcols = new float[] {0.6f,0.7f,0.8f, 0.2f,0.2f,0.2f};
		mCloudColor = new Color();

		mColorTop = new Color();
		mColorTop.set(0, 0.6f, 0.8f, 1f);
		mColorCenter = new Color();
		mColorCenter.set(mColorTop);
		mColorBottom = new Color();
		mColorBottom.set(mColorTop);

		mBufColorTop = new Color();
		mBufColorTop.set(mColorTop);
		mBufColorCenter = new Color();
		mBufColorCenter.set(mColorTop);
		mBufColorBottom = new Color();
		mBufColorBottom.set(mColorTop);

		mCurColorTop = new Color();
		mCurColorTop.set(mColorTop);
		mCurColorCenter = new Color();
		mCurColorCenter.set(mColorTop);
		mCurColorBottom = new Color();
		mCurColorBottom.set(mColorTop);

		// Each value is an index into mMoonSprites, so the order here must match the order in
		// which create() loads the moon textures.
		mMoonImgLst = new HashMap<>(20);
		mMoonImgLst.put("moon_0",0);mMoonImgLst.put("moon_10",1);
		mMoonImgLst.put("moon_c1",2);mMoonImgLst.put("moon_c2",3);mMoonImgLst.put("moon_c3",4);
		mMoonImgLst.put("moon_c4",5);mMoonImgLst.put("moon_c5",6);mMoonImgLst.put("moon_c6",7);
		mMoonImgLst.put("moon_c7",8);mMoonImgLst.put("moon_c8",9);mMoonImgLst.put("moon_c9",10);
		mMoonImgLst.put("moon_d1",11);mMoonImgLst.put("moon_d2",12);mMoonImgLst.put("moon_d3",13);
		mMoonImgLst.put("moon_d4",14);mMoonImgLst.put("moon_d5",15);mMoonImgLst.put("moon_d6",16);
		mMoonImgLst.put("moon_d7",17);mMoonImgLst.put("moon_d8",18);mMoonImgLst.put("moon_d9",19);
	}

	/**
	 * Disposes the textures of both label handles and clears them; render draws a handle only
	 * while mSpriteWPMove is non-null, so this hides them.
	 */
	public void clearMoveLabelMode()
	{
		if(mSpriteWPMove != null)
		{
			mSpriteWPMove.getTexture().dispose();
			mSpriteWPMove = null;
		}
		if(mSpriteWPSIZE != null)
		{
			mSpriteWPSIZE.getTexture().dispose();
			mSpriteWPSIZE = null;
		}
	}

	// city label scale, shared by all instances
	private static float mWallPaperInfoScale = -1;
	// city label y position, -1 when not set
	private static int mWallpaperInfoYpos = -1;

	public float getSpriteWallPaperInfoScale()
	{
		return mWallPaperInfoScale;
	}
	public int getSpriteWallPaperInfoYpos() { return mWallpaperInfoYpos; }
	/**
	 * A ypos of -1 means unset, so such a call changes neither the position nor the scale.
	 */
	public void initSpriteWallPaperInfos(int ypos, float scale)
	{
		if(ypos != -1)
		{
			mWallpaperInfoYpos = ypos;
			mWallPaperInfoScale = scale;
		}
	}

	public void setSpriteWallPaperInfoScale(float wallPaperInfoScale)
	{
		mWallPaperInfoScale = wallPaperInfoScale;
	}

	/**
	 * Renders the label text into an Android ARGB_8888 bitmap, copies its bytes into a libGDX
	 * RGBA8888 Pixmap and uploads that as a Texture, so it must run on the GL thread, which is why
	 * callers post it. The text size is 18 dp rounded: density 2.0 gives 36 px. Any exception is
	 * printed and swallowed.
	 */
	private void generateWallPaperImgInfo(String locationName, float density)
	{
		try
		{
			Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
			int wsize = (int) (18 * density + 0.5f);
			paint.setTextSize(wsize);

			Rect bounds = new Rect();
			paint.getTextBounds(locationName, 0, locationName.length(), bounds);

			int shadowPadding = 10;
			int wbitmap = bounds.width() + 2 * shadowPadding;
			int hbitmap = bounds.height() + 2 * shadowPadding;
			// The width keeps 10 px of padding per side and is rounded up to a multiple of 10,
			// e.g. text 143 px wide gives 163, then 170.
			if(wbitmap % 10 != 0)
				wbitmap += 10 - wbitmap % 10;

			Bitmap bitmap = Bitmap.createBitmap(wbitmap, hbitmap, Bitmap.Config.ARGB_8888);
			Pixmap pixmap = new Pixmap(wbitmap, hbitmap, Pixmap.Format.RGBA8888);

			Canvas canvas = new Canvas(bitmap);

			int xPos = (canvas.getWidth() - bounds.width()) / 2;
			// drawText takes the baseline as y, so adding the text height to the canvas height
			// before halving centers the glyphs vertically.
			int yPos = (int) ((canvas.getHeight() + bounds.height()) / 2);

			Typeface font = Typeface.create(Typeface.SANS_SERIF, Typeface.NORMAL);
			paint.setTypeface(font);
			paint.setStrokeWidth(0);
			paint.setColor(android.graphics.Color.WHITE);
			paint.setShadowLayer(1f, 0f, 0f, android.graphics.Color.WHITE);

			canvas.drawARGB(0, 0, 0, 0);
			canvas.drawText(locationName, xPos, yPos, paint);

			ByteBuffer buf = pixmap.getPixels();

			// copyPixelsToBuffer advances the buffer position; the rewind lets the Texture read
			// the pixels from offset 0.
			bitmap.copyPixelsToBuffer(buf);
			((Buffer) buf).rewind();

			// The old label texture is released before the new sprite replaces it, so repeated
			// calls do not keep GPU memory.
			if(mSpriteWallPaperInfos != null)
			{
				mSpriteWallPaperInfos.getTexture().dispose();
				mSpriteWallPaperInfos = null;
			}
			mSpriteWallPaperInfos = new Sprite(new Texture(pixmap));
			// Default placement is centered horizontally and a quarter of the way up, in zoomed
			// world units; a stored y position from the user wins over it.
			float posx = (mWidth * camera.zoom - mSpriteWallPaperInfos.getTexture().getWidth()) / 2f;
			float posy = (mHeight * camera.zoom - mSpriteWallPaperInfos.getTexture().getHeight()) / 4f;
			if(mWallpaperInfoYpos != -1)
			posy = mWallpaperInfoYpos;
			mSpriteWallPaperInfos.setPosition(posx, posy);
			mSpriteWallPaperInfos.setAlpha(1.0f);
			mSpriteWallPaperInfos.setScale(mWallPaperInfoScale);

			pixmap.dispose();
			bitmap.recycle();
		}
		catch(Exception e)
		{
			e.printStackTrace();
		}
	}

	private ParticleEmitter mPEFog;
	private ParticleEmitter[] mPESnow;
	private ParticleEmitter[] mPERain;

	private ParticleEmitter[] mPELightningEmitters;
	private ParticleEmitter[] mPECloudsDiffEmitters;
	/**
	 * Original tint colors of each haze emitter, captured in create so setClouds can restore them
	 * before applying the dark overcast tint.
	 */
	private float[][] mOriCloudsDiffCols;
	/**
	 * Index of the one haze emitter that render draws; setClouds advances it modulo 3.
	 */
	private int mCloudEmitterID = 0;

	private String mImgFolder = "img";

	private ParticleEffect mParticleRainSnowFog;
	private ParticleEffectHolder mParticleRainSnowFogSave;
	private ParticleEffect mLightning;
	private ParticleEffectHolder mLightningSave;
	private ParticleEffect mParticleCloudDiff;
	private ParticleEffectHolder mParticleCloudDiffSave;
	/**
	 * Rain gravity bounds from the effect file, captured the first time setRain runs; a value of 0
	 * means not yet captured.
	 */
	private float mGravityRain0Min = 0, mGravityRain1Min = 0, mGravityRain0Max = 0, mGravityRain1Max = 0;
	private ShapeRenderer shapeRendererFog, shapeRendererGradient;
	/**
	 * Intensity levels per condition from AnimationHelper, used as percentages; mSetClouds may be
	 * replaced by the hourly sky value.
	 */
	private int mSetThunder, mSetRain, mSetSnow, mSetFog, mSetClouds;

	/**
	 * Set when create runs out of memory; render then paints only a flat background color.
	 */
	private boolean mOutOfMem = false;
	private WeatherSettings mWeatherSettings;

	/**
	 * Screen size in pixels; world coordinates are these values times camera.zoom.
	 */
	int mWidth, mHeight;

	private SpriteBatch mBatch;
	private Sprite mSunSprite;
	private Sprite[] mCloudsSprites;
	private Sprite[] mMoonSprites;
	private Sprite mMoonSprite;
	private HashMap<String, Integer> mMoonImgLst;
	private Sprite mStarsBGSprite;
	private ArrayList<Cloud> mALClouds;
	/**
	 * mColor* are the targets from the last init, mCurColor* the colors being faded from, and
	 * mBufColor* the interpolated values drawn each frame.
	 */
	private Color mColorTop, mColorCenter, mColorBottom, mBufColorTop, mBufColorCenter,
			mBufColorBottom, mCurColorTop, mCurColorCenter, mCurColorBottom;
	private boolean mShowSun, mShowMoon;
	private boolean mInitDone;
	private Color colorBackground;
	private OrthographicCamera camera;
	private BitmapFont font;
	private float mEmittersXP, mEmittersYP;
	/**
	 * Flash brightness added to rain or snow clouds; render lowers it by 0.03 per frame and raises
	 * it by 0.5 whenever a lightning emitter's completion exceeds it.
	 */
	private float mLightningAlpha;

	private Sprite mSpriteWallPaperInfos;
	private Sprite mSpriteWPMove, mSpriteWPSIZE;
	private boolean mWallPaperMoveMode;
	private float mWallpaperInfoTransparency, mWallpaperInfoDensity;
	private String mWallpaperInfoString;
	private boolean mCityLabelDisabled;

	private boolean mPaused;
	private boolean mRendered;

	private boolean mFadeSun, mFadeMoon;
	/**
	 * 100 right after a new condition and lowered to 0 by updateCloudsPos; every cross-fade of
	 * colors, clouds, sun, moon and particles reads it.
	 */
	private float mTransFadePct;

	/**
	 * Original transparency scalings read from the emitters, plus working copies that render
	 * rescales during fades.
	 */
	private float[] rainTranspScale1, rainTranspScale2;
	private float[] snowTranspScale1, snowTranspScale2;
	private float[] bufRainTranspScale1, bufRainTranspScale2;
	private float[] bufSnowTranspScale1, bufSnowTranspScale2;

	/**
	 * True only when the emitter array was created by the latest setRain or setSnow call; render
	 * then fades those particles in.
	 */
	private boolean mRainEmitterCreated, mSnowEmitterCreated;

	private String mWeatherCond = "";
	private boolean mCreated;
	private String mTagName;
	private String mForecaCode = "";
	private int mPop, mHourlySky;

	private boolean mAutoPause;
	/**
	 * Multiplier applied to the frame delta in limited mode; the slowdown thread lowers it from 1
	 * to 0.
	 */
	private float mAnimSlowdown = 1.0f;
	/**
	 * Volatile so the slowdown loop sees when a newer thread replaces it and stops.
	 */
	private volatile Thread mLimitedAnimThread;

	private boolean mScatteredRain;
	/**
	 * Time of the last on/off switch of scattered rain; render flips mScatteredRainSwitch every
	 * 3.5 s.
	 */
	private long mScatteredRainInterm;
	private boolean mScatteredRainSwitch;

	/**
	 * Automatic black overlay strength in percent, ramped between 0 and 15 by render.
	 */
	private float mCurDarkerAnim;

	private boolean mLimitedAnim;
	private ApplicationListener mPreviousAppListener;

	/**
	 * Fixed black overlay in percent; any value above 0 replaces the automatic ramp of
	 * mCurDarkerAnim.
	 */
	private int mDarkerAnimationRatio = 0;

	public void setCityTextTransparency(float pct)
	{
		mWallpaperInfoTransparency = pct;
	}

	public boolean isRendered()
	{
		return mRendered;
	}

	/**
	 * Counts drawn frames; mRendered turns true after more than three, which releases the threads
	 * that wait on it.
	 */
	public int mFrames;

	@Override
	public void resize(final int width, final int height)
	{
		// An unchanged size returns at once, so repeated resize events do not rebuild the scene.
		if((mWidth == width) && (height == mHeight))
		{
			return;
		}

		// Cleared so render skips all sprite and particle drawing until the posted rebuild
		// finishes.
		mInitDone = false;

		mWidth = width;
		mHeight = height;

		if(Gdx.app != null)
		Gdx.app.postRunnable(new Runnable()
		{
			@Override
			public void run()
			{
				synchronized (this)
				{
					if(shapeRendererFog != null)
						shapeRendererFog.dispose();
					if(shapeRendererGradient != null)
						shapeRendererGradient.dispose();
					shapeRendererFog = new ShapeRenderer();
					shapeRendererGradient = new ShapeRenderer();

					camera = new OrthographicCamera();
					// The zoom makes the world diagonal 1000 units on any screen: 1080x1920 has a
					// diagonal near 2203, so zoom is about 0.454 and the world spans about 490 by
					// 872 units.
					float dimension = (float) Math.sqrt(mWidth * mWidth + mHeight * mHeight);
					camera.zoom = 1000 / dimension;

					camera.setToOrtho(false, mWidth, mHeight);
					camera.update();

					// Emitters are centered on the screen in world units; mWidth / 2 is integer
					// division, so an odd width loses half a pixel.
					mEmittersXP = camera.zoom * (float) (mWidth / 2);
					mEmittersYP = camera.zoom * (float) (mHeight / 2);

					// Re-runs the whole setup with the stored forecast so clouds, emitters and sun
					// position follow the new size.
					initAnimation(mForecaCode, mPop, mHourlySky, mWeatherSettings);
					if(!mCityLabelDisabled)
					{
						if(mSpriteWallPaperInfos != null)
						{
							float posx = (mWidth * camera.zoom - mSpriteWallPaperInfos.getTexture().getWidth()) / 2f;
							float posy = (mHeight * camera.zoom - mSpriteWallPaperInfos.getTexture().getHeight()) / 4f;
							if(mWallpaperInfoYpos != -1)
								posy = mWallpaperInfoYpos;
							mSpriteWallPaperInfos.setPosition(posx, posy);
							mSpriteWallPaperInfos.setAlpha(1.0f);
							mSpriteWallPaperInfos.setScale(mWallPaperInfoScale);
						}
					}
					mInitDone = true;
				}
			}
		});
	}

	@Override
	public void pause()
	{
		super.pause();

		// Only a flag: render returns early while it is set, and no resources are released.
		mPaused = true;
	}

	@Override
	public void resume()
	{
		synchronized (this)
		{
			super.resume();

			// A non-null string means a label is pending; it is rebuilt on the GL thread and the
			// string is cleared there.
			if(mWallpaperInfoString != null)
			{
				final String locationName = mWallpaperInfoString;
				final float density = mWallpaperInfoDensity;

				if(Gdx.app != null)
					Gdx.app.postRunnable(new Runnable()
					{
						@Override
						public void run()
						{
							generateWallPaperImgInfo(locationName, density);
							mWallpaperInfoString = null;
						}
					});
			}

			// In limited mode with auto-pause already active, a new slowdown thread starting at
			// 1.0 lets the scene move again for a few seconds; otherwise auto-pause is switched
			// off.
			if(mLimitedAnim && mAutoPause)
			{
				initLimitedAnimMode(1.0f);
			}
			else
				mAutoPause = false;

			mPaused = false;
		}
	}

	@Override
	public void dispose()
	{
		// Releases the batch, effects, font, shape renderers and all sprite textures; any
		// exception is printed and the remaining releases are skipped.
		try
		{
			if(mBatch != null)
				mBatch.dispose();
			if(mParticleRainSnowFog != null)
				mParticleRainSnowFog.dispose();
			if(mLightning != null)
				mLightning.dispose();
			if(mParticleCloudDiff != null)
				mParticleCloudDiff.dispose();
			if(font != null)
				font.dispose();
			if(shapeRendererFog != null)
				shapeRendererFog.dispose();
			if(shapeRendererGradient != null)
				shapeRendererGradient.dispose();
			if(mSunSprite != null)
				mSunSprite.getTexture().dispose();
			if(mCloudsSprites != null)
				for(int i = 0; i < mCloudsSprites.length; i++)
					if(mCloudsSprites[i] != null)
						mCloudsSprites[i].getTexture().dispose();
			if(mMoonSprites != null)
				for(int i = 0; i < mMoonSprites.length; i++)
					if(mMoonSprites[i] != null)
						mMoonSprites[i].getTexture().dispose();
			if(mStarsBGSprite != null)
				mStarsBGSprite.getTexture().dispose();
			if(mSpriteWallPaperInfos != null)
				mSpriteWallPaperInfos.getTexture().dispose();
			clearMoveLabelMode();
		}
		catch(Exception ex)
		{
			ex.printStackTrace();
		}
	}

	public void changeWallPaperInfoSlide(final int ypos)
	{
		if(Gdx.app != null)
		Gdx.app.postRunnable(new Runnable()
		{
			@Override
			public void run()
			{
				if(mSpriteWallPaperInfos != null)
				{
					if(mWallPaperMoveMode)
					{
						// Move mode: ypos is a screen y from the top, turned into bottom-up pixels
						// and capped so the label stays at least twice its height below the top
						// edge, then stored in world units.
						float y = (float) (mHeight - ypos);
						if(y > mHeight - mSpriteWallPaperInfos.getHeight() * 2)
							y = mHeight - mSpriteWallPaperInfos.getHeight() * 2;
						mWallpaperInfoYpos = (int) (y * camera.zoom);
						mSpriteWallPaperInfos.setPosition(mSpriteWallPaperInfos.getX(), mWallpaperInfoYpos);
					}
					else
					{
						// For example, with world height 1920, label y 400 and touch world y 1160,
						// 4/1520/2 = 0.001316, and times 760 the scale is 1.0.
						float labelY = mSpriteWallPaperInfos.getY();
						// The scale is 2 × distance / free space above the label, so touching at
						// the label gives 0 and touching at the top edge gives 2.0.
						mWallPaperInfoScale = (4.0f / (mHeight * camera.zoom - labelY) / 2) * Math.abs(labelY - (mHeight - ypos) * camera.zoom);
						mSpriteWallPaperInfos.setScale(mWallPaperInfoScale);
					}
				}
			}
		});
	}

	@Override
	public void create()
	{
		// Runs on the GL thread; returns without setting mCreated when no graphics context exists,
		// which keeps waiting init threads polling.
		synchronized (this)
		{
			Graphics gfx = Gdx.graphics;
			if(gfx == null) {
				return;
			}

			mWidth = Gdx.graphics.getWidth();
			mHeight = Gdx.graphics.getHeight();

			font = new BitmapFont();
			font.setColor(1f, 1f, 1f, 1f);

			float dimension = (float) Math.sqrt(mWidth * mWidth + mHeight * mHeight);
			camera = new OrthographicCamera();
			camera.zoom = 1000 / dimension;

			camera.setToOrtho(false, mWidth, mHeight);
			camera.update();

			mEmittersXP = camera.zoom * (float) (mWidth / 2);
			mEmittersYP = camera.zoom * (float) (mHeight / 2);

			shapeRendererFog = new ShapeRenderer();
			shapeRendererGradient = new ShapeRenderer();

			colorBackground = new Color();
			colorBackground.set(0f, 0.5f, 0.67f, 1f);

			try
			{
				// First loading stage: if memory runs out here, mOutOfMem is set and mCreated is
				// still set so waiting threads go on.
				mSunSprite = new Sprite(new Texture(mImgFolder + "/sun.png"));

				mCloudsSprites = new Sprite[7];
				mALClouds = new ArrayList<>();

				mCloudsSprites[0] = new Sprite(new Texture(mImgFolder + "/cloud0.png"));
				mCloudsSprites[1] = new Sprite(new Texture(mImgFolder + "/cloud1.png"));
				mCloudsSprites[2] = new Sprite(new Texture(mImgFolder + "/cloud2.png"));
				mCloudsSprites[3] = new Sprite(new Texture(mImgFolder + "/cloud3.png"));
				mCloudsSprites[4] = new Sprite(new Texture(mImgFolder + "/cloud4.png"));
				mCloudsSprites[5] = new Sprite(new Texture(mImgFolder + "/cloudfire.png"));
				mCloudsSprites[6] = new Sprite(new Texture(mImgFolder + "/fogcloud.png"));
				for(int i = 0; i < mCloudsSprites.length; i++)
					mCloudsSprites[i].setPosition(0, 0);
			}
			catch(java.lang.OutOfMemoryError ex)
			{
				mCloudsSprites = null;
				mSunSprite = null;
				mOutOfMem = true;
				mCreated = true;
				return;
			}

			try
			{
				mMoonSprites = new Sprite[20];
				mMoonSprites[0] = new Sprite(new Texture(mImgFolder + "/moon_0.png"));
				mMoonSprites[1] = new Sprite(new Texture(mImgFolder + "/moon_10.png"));
				mMoonSprites[2] = new Sprite(new Texture(mImgFolder + "/moon_c1.png"));
				mMoonSprites[3] = new Sprite(new Texture(mImgFolder + "/moon_c2.png"));
				mMoonSprites[4] = new Sprite(new Texture(mImgFolder + "/moon_c3.png"));
				mMoonSprites[5] = new Sprite(new Texture(mImgFolder + "/moon_c4.png"));
				mMoonSprites[6] = new Sprite(new Texture(mImgFolder + "/moon_c5.png"));
				mMoonSprites[7] = new Sprite(new Texture(mImgFolder + "/moon_c6.png"));
				mMoonSprites[8] = new Sprite(new Texture(mImgFolder + AppStrings.MOON_IMAGE_PATH));
				mMoonSprites[9] = new Sprite(new Texture(mImgFolder + "/moon_c8.png"));
				mMoonSprites[10] = new Sprite(new Texture(mImgFolder + "/moon_c9.png"));
				mMoonSprites[11] = new Sprite(new Texture(mImgFolder + "/moon_d1.png"));
				mMoonSprites[12] = new Sprite(new Texture(mImgFolder + "/moon_d2.png"));
				mMoonSprites[13] = new Sprite(new Texture(mImgFolder + "/moon_d3.png"));
				mMoonSprites[14] = new Sprite(new Texture(mImgFolder + "/moon_d4.png"));
				mMoonSprites[15] = new Sprite(new Texture(mImgFolder + "/moon_d5.png"));
				mMoonSprites[16] = new Sprite(new Texture(mImgFolder + "/moon_d6.png"));
				mMoonSprites[17] = new Sprite(new Texture(mImgFolder + "/moon_d7.png"));
				mMoonSprites[18] = new Sprite(new Texture(mImgFolder + "/moon_d8.png"));
				mMoonSprites[19] = new Sprite(new Texture(mImgFolder + igyzTzVJMB.GoCBfSrtR));

				mStarsBGSprite = new Sprite(new Texture(mImgFolder + "/starsbg.png"));
				// Scaling by zoom keeps one star tile at its texture size in screen pixels.
				mStarsBGSprite.setSize(mStarsBGSprite.getWidth() * camera.zoom, mStarsBGSprite.getHeight() * camera.zoom);

				mParticleRainSnowFog = new ParticleEffect();
				mParticleRainSnowFog.load(Gdx.files.internal("rain_snow_fog.p"), Gdx.files.internal(mImgFolder));
				mParticleRainSnowFog.setPosition(mEmittersXP, mEmittersYP);

				mLightning = new ParticleEffect();
				mLightning.load(Gdx.files.internal("lightning.p"), Gdx.files.internal(mImgFolder));
				mLightning.setPosition(mEmittersXP, mEmittersYP);

				mParticleCloudDiff = new ParticleEffect();
				mParticleCloudDiff.load(Gdx.files.internal("diffusion_clouds.p"), Gdx.files.internal(mImgFolder));
				mParticleCloudDiff.setPosition(mEmittersXP, mEmittersYP);
			}
			catch(java.lang.OutOfMemoryError ex)
			{
				// Second stage after an OutOfMemoryError: switch AnimationHelper to low-end mode
				// and retry with one moon texture shared by all 20 slots; a second failure sets
				// mOutOfMem.
				AnimationHelper.setLowEndDeviceMode(true);
				try
				{
					mMoonSprites = new Sprite[20];
					Sprite moonSprite = new Sprite(new Texture(mImgFolder + "/moon_c9.png"));
					for(int i = 0; i < 20; i++)
					{
						mMoonSprites[i] = moonSprite;
					}

					mParticleRainSnowFog = new ParticleEffect();
					mParticleRainSnowFog.load(Gdx.files.internal("rain_snow_fog.p"), Gdx.files.internal(mImgFolder));
					mParticleRainSnowFog.setPosition(mEmittersXP, mEmittersYP);

					mLightning = new ParticleEffect();
					mLightning.load(Gdx.files.internal("lightning.p"), Gdx.files.internal(mImgFolder));
					mLightning.setPosition(mEmittersXP, mEmittersYP);

					mParticleCloudDiff = new ParticleEffect();
					mParticleCloudDiff.load(Gdx.files.internal("diffusion_clouds.p"), Gdx.files.internal(mImgFolder));
					mParticleCloudDiff.setPosition(mEmittersXP, mEmittersYP);
				}
				catch(java.lang.OutOfMemoryError ex2)
				{
					mOutOfMem = true;
					mCreated = true;
					return;
				}
			}

			// The holders keep these effect instances so initAnimation can pull them back into the
			// fields on every re-init.
			mParticleRainSnowFogSave = new ParticleEffectHolder(mParticleRainSnowFog);
			mParticleCloudDiffSave = new ParticleEffectHolder(mParticleCloudDiff);
			mLightningSave = new ParticleEffectHolder(mLightning);

			// Keeps each haze emitter's starting tint so setClouds can put it back after a dark
			// override.
			Array<ParticleEmitter> alPE = mParticleCloudDiff.getEmitters();
			mOriCloudsDiffCols = new float[alPE.size][6];
			for(int i = 0; i < alPE.size; i++)
			{
				mOriCloudsDiffCols[i] = alPE.get(i).getTint().getColors();
			}

			mCreated = true;
		}
	}

	private float positiveFloatRandom()
	{
		// nextFloat already lies in [0, 1), so the result is in that range.
		return Math.abs(mRandom.nextFloat());
	}

	/**
	 * State of one sprite cloud. Clouds marked fadeOut keep their frozen beaufortForce and
	 * fromEast, so old clouds drift on with the old wind while new ones follow the new settings.
	 */
	class Cloud
	{
		public int type;
		public float rcol;
		public float gcol;
		public float bcol;
		public float xpos;
		public float ypos;
		public float alpha = 1;
		public float curAlpha = 1;
		public float YScale = 1;
		public float XScale = 1;
		public float speed = 1;
		public float beaufortForce;
		public boolean isDark;
		public boolean xFlip;
		public int layer;
		public boolean fadeOut;

		public boolean removeMe;
		public boolean fromEast;
	}

	private void initCloudPos()
	{
		int w = mWidth;
		int h = mHeight;

		float wmax, hmax;
		wmax = w * camera.zoom;
		hmax = h * camera.zoom;

		// Marks current clouds for fade-out, drops those already faded, resets mTransFadePct to
		// 100 and adds 2 layers × 5 types × nbC new clouds. Layer 0 clouds are smaller, slower and
		// dimmer than layer 1.
		int layerNb = 2;
		int cloudNb = 5;

		for(int i = mALClouds.size() - 1; i >= 0; i--)
		{
			if(mALClouds.get(i).removeMe)
				mALClouds.remove(i);
			else
			{
				mALClouds.get(i).fadeOut = true;
				mALClouds.get(i).alpha = mALClouds.get(i).curAlpha;
			}
		}
		mTransFadePct = 100f;

		int maxForSpeed = Math.max(mSetRain, mSetSnow);
		// Per type count: width 1080 and clouds 60 give 1080*20/640 = 33, times 60/2 = 990,
		// divided by 100 = 9, so 90 clouds. Any nonzero cloud level that rounds to 0 becomes 1.
		int nbC = (w * 20 / 640);
		if(w > 640)
			nbC *= (mSetClouds / 2);
		else
			nbC *= mSetClouds;

		nbC /= 100;

		if(mSetClouds > 0 && nbC == 0)
		{
			nbC = 1;
		}

		maxForSpeed = Math.max(maxForSpeed, mSetThunder);

		for(int j = 0; j < layerNb; j++)
		{
			for(int i = 0; i < cloudNb; i++)
			{
				for(int c = 0; c < nbC; c++)
				{
					Cloud cloud = new Cloud();
					// With one cloud per type the types alternate between 1 and 4; otherwise type
					// equals i, so types 5 and 6 are never picked here.
					if(nbC == 1)
						cloud.type = i % 2 == 0 ? 1 : 4;
					else
						cloud.type = i;

					cloud.layer = j;
					cloud.speed = j == 0 ? 0.2f : 0.5f;
					cloud.speed += (j == 0 ? 0.15f : 0.25f) * cloud.speed * positiveFloatRandom();
					// Heavier weather gives darker clouds: with no rain, snow or thunder layer 0
					// starts at 0.7, with level 100 at 0.3, plus up to 0.2 random. Green and blue
					// are 1.1× and 1.2× red, each capped at 1.
					float darkR = 0.2f + (j == 0 ? 0f : 0.1f) + (1f - ((float) maxForSpeed / 100f) * 0.8f) / 2f;
					darkR += 0.2f * positiveFloatRandom();
					cloud.rcol = darkR;
					cloud.gcol = darkR * 1.1f;
					cloud.bcol = darkR * 1.2f;
					if(darkR > 1f)
						cloud.rcol = 1f;
					if(cloud.gcol > 1f)
						cloud.gcol = 1f;
					if(cloud.bcol > 1f)
						cloud.bcol = 1f;
					cloud.xFlip = mRandom.nextBoolean();
					// Starting x lies between -wmax/2 and 1.5 wmax, and y in the upper three
					// quarters of the world height.
					cloud.xpos = -wmax / 2 + mRandom.nextInt(((int) (wmax)) * 2);
					cloud.ypos = hmax / 4 + mRandom.nextInt(((int) (hmax / 4)) * 3);
					cloud.alpha = j == 0 ? 0.5f : 0.7f;
					cloud.alpha += 0.2f * positiveFloatRandom();
					cloud.XScale = j == 0 ? 0.5f : 1f;
					cloud.YScale = j == 0 ? 0.5f : 1f;
					cloud.XScale += 0.5f * cloud.XScale * positiveFloatRandom();
					cloud.YScale += 0.25f * cloud.YScale * positiveFloatRandom();

					mALClouds.add(cloud);
				}
			}
		}

		// With updateFade false mTransFadePct stays 100, so new clouds get alpha 0 and old ones
		// keep their full alpha for the first frame.
		Graphics gfx = Gdx.graphics;
		if(gfx != null)
			updateCloudsPos(Gdx.graphics.getDeltaTime(), false);
	}

	private Random mRandom;

	public void setInitialColors(String weatherCond, int pop, WeatherSettings settings)
	{
		String forecaCode = weatherCond;
		weatherCond = WeatherData.ForecastCodeMapper.getForecaTOWURemap(forecaCode);

		Color col = AnimationHelper.getInstance().backgroundColorForCondition(weatherCond, pop, settings.moonIco != null);

		mColorTop.set(col);
		mColorCenter.set(col);
		mColorBottom.set(col);

		mBufColorTop.set(col);
		mBufColorCenter.set(col);
		mBufColorBottom.set(col);

		mCurColorTop.set(col);
		mCurColorCenter.set(col);
		mCurColorBottom.set(col);
	}

	public void setDarkerAnimationRatio(int ratio)
	{
		mDarkerAnimationRatio = ratio;
	}

	public void pauseAnim()
	{
		// Only after create; sets mPaused and resumes the listener that was active before this
		// animator, once, then drops the reference.
		if(mCreated)
		{
			mPaused = true;
			try
			{
				if(mPreviousAppListener != null)
				{
					mPreviousAppListener.resume();
					mPreviousAppListener = null;
				}
			}
			catch (Exception ex)
			{
				ex.printStackTrace();
			}
		}
	}

	public void resumeAnim()
	{
		if(mCreated)
		{
			// The SpriteBatch is built lazily on the GL thread, and mPaused is cleared there only
			// after the batch exists.
			if(mBatch == null)
			{
				if(Gdx.app != null)
				Gdx.app.postRunnable(new Runnable()
				{
					@Override
					public void run()
					{
						synchronized (this)
						{
							mBatch = new SpriteBatch();
							mInitDone = true;

							mPaused = false;
						}
					}
				});
			}
			else
				mPaused = false;
		}
	}

	private void setClouds()
	{
		int w = mWidth;
		int h = mHeight;

		float hmax = camera.zoom * h;
		float wemiiter = camera.zoom * (float) (w) / 2;

		if(mPECloudsDiffEmitters == null)
		{
			mPECloudsDiffEmitters = new ParticleEmitter[3];
		}
		// Uses the first three emitters of the haze effect, restores their original tints, spreads
		// their y offset over the full world height and allows 4 particles per cloud percent, e.g.
		// 60 gives 240.
		mPECloudsDiffEmitters[0] = (ParticleEmitter) mParticleCloudDiff.getEmitters().get(0);
		mPECloudsDiffEmitters[0].getTint().setColors(mOriCloudsDiffCols[0]);
		mPECloudsDiffEmitters[1] = (ParticleEmitter) mParticleCloudDiff.getEmitters().get(1);
		mPECloudsDiffEmitters[1].getTint().setColors(mOriCloudsDiffCols[1]);
		mPECloudsDiffEmitters[2] = (ParticleEmitter) mParticleCloudDiff.getEmitters().get(2);
		mPECloudsDiffEmitters[2].getTint().setColors(mOriCloudsDiffCols[2]);

		mPECloudsDiffEmitters[0].getYOffsetValue().setLowMin(0);
		mPECloudsDiffEmitters[0].getYOffsetValue().setLowMax(hmax);
		mPECloudsDiffEmitters[1].getYOffsetValue().setLowMin(0);
		mPECloudsDiffEmitters[1].getYOffsetValue().setLowMax(hmax);
		mPECloudsDiffEmitters[2].getYOffsetValue().setLowMin(0);
		mPECloudsDiffEmitters[2].getYOffsetValue().setLowMax(hmax);

		mPECloudsDiffEmitters[0].setMaxParticleCount(mSetClouds * 4);
		mPECloudsDiffEmitters[1].setMaxParticleCount(mSetClouds * 4);
		mPECloudsDiffEmitters[2].setMaxParticleCount(mSetClouds * 4);

		// switch to the next emitter and reset the other ones
		mCloudEmitterID++;
		// Advances the drawn emitter, e.g. 2 becomes 0, and resets only the other two.
		mCloudEmitterID = (mCloudEmitterID) % 3;
		for(int i = 0; i < 3; i++) {
			if(i != mCloudEmitterID) {
				mPECloudsDiffEmitters[i].reset();
			}
		}

		// overcast clouds
		if((mSetRain > 50) || (mSetSnow > 0) || (mSetThunder > 0))
		{
			// Rain above 50, any snow or any thunder replaces the restored tints with the dark
			// color array.
			mPECloudsDiffEmitters[0].getTint().setColors(mCloudDarkcols);
			mPECloudsDiffEmitters[1].getTint().setColors(mCloudDarkcols);
			mPECloudsDiffEmitters[2].getTint().setColors(mCloudDarkcols);
		}

		// Emitters sit half a world width beyond the center on the side the wind comes from, with
		// wind of -40 or 40 pushing particles across.
		if(!mWeatherSettings.windToEast())
		{
			mPECloudsDiffEmitters[0].setPosition(mEmittersXP + wemiiter, mEmittersYP);
			mPECloudsDiffEmitters[1].setPosition(mEmittersXP + wemiiter, mEmittersYP);
			mPECloudsDiffEmitters[2].setPosition(mEmittersXP + wemiiter, mEmittersYP);

			mPECloudsDiffEmitters[0].getWind().setHigh(-40);
			mPECloudsDiffEmitters[1].getWind().setHigh(-40);
			mPECloudsDiffEmitters[2].getWind().setHigh(-40);
		}
		else
		{
			mPECloudsDiffEmitters[0].setPosition(mEmittersXP - wemiiter, mEmittersYP);
			mPECloudsDiffEmitters[1].setPosition(mEmittersXP - wemiiter, mEmittersYP);
			mPECloudsDiffEmitters[2].setPosition(mEmittersXP - wemiiter, mEmittersYP);

			mPECloudsDiffEmitters[0].getWind().setHigh(40);
			mPECloudsDiffEmitters[1].getWind().setHigh(40);
			mPECloudsDiffEmitters[2].getWind().setHigh(40);
		}
	}

	/**
	 * Uses one lightning emitter below thunder 50, two from 50 to 80 and three above 80. The array
	 * is resized whenever that count changes.
	 */
	private void setLightning()
	{
		if(mSetThunder > 0)
		{
			Array<ParticleEmitter> lEmitters = mLightning.getEmitters();
			int lCount = 1;
			if(mSetThunder >= 50 && mSetThunder <= 80)
				lCount = 2;
			if(mSetThunder > 80)
				lCount = 3;

			if(mPELightningEmitters == null || mPELightningEmitters.length != lCount)
			{
				mPELightningEmitters = new ParticleEmitter[lCount];
			}

			try
			{
				for(int i = 0; i < lCount; i++)
				{
					// Thunder 60 gives density 1.8, so one minimum particle and emission 1.8;
					// thunder 100 gives 3. Offsets spread flashes over the full width and the
					// upper half from the center.
					float density = mSetThunder * 0.03f;
					if(density < 1)
						density = 1;
					lEmitters.get(i).setMinParticleCount((int) density);
					lEmitters.get(i).getEmission().setHigh(density);

					float wemiiter = camera.zoom * (float) (mWidth / 2);
					float hemiiter = camera.zoom * (float) (mHeight / 2);

					lEmitters.get(i).getXOffsetValue().setLow(-wemiiter, wemiiter);
					lEmitters.get(i).getYOffsetValue().setLow(0, hemiiter);

					mPELightningEmitters[i] = lEmitters.get(i);
				}
			}
			catch(Exception ex)
			{
				ex.printStackTrace();
			}
		}
	}

	private void setRain()
	{
		if(mSetRain > 0)
		{
			if(mParticleRainSnowFog != null)
			{
				// remember whether the emitters are new
				if(mPERain == null)
				{
					mPERain = new ParticleEmitter[2];
					mRainEmitterCreated = true;
				}
				else
					mRainEmitterCreated = false;

				Array<ParticleEmitter> emitters = mParticleRainSnowFog.getEmitters();

				// Fills the two slots with the effect's emitters whose names start with "rain", in
				// effect order.
				int ii = 0;
				for(int i = 0; i < emitters.size; i++)
				{
					if(emitters.get(i).getName().startsWith("rain"))
					{
						mPERain[ii] = emitters.get(i);
						ii++;
					}
				}

				if(rainTranspScale1 == null)
				{
					rainTranspScale1 = mPERain[0].getTransparency().getScaling();
					bufRainTranspScale1 = new float[rainTranspScale1.length];
				}
				System.arraycopy(rainTranspScale1, 0, bufRainTranspScale1, 0, rainTranspScale1.length);

				if(rainTranspScale2 == null)
				{
					rainTranspScale2 = mPERain[1].getTransparency().getScaling();
					bufRainTranspScale2 = new float[rainTranspScale2.length];
				}
				System.arraycopy(rainTranspScale2, 0, bufRainTranspScale2, 0, rainTranspScale2.length);

				// Gravity is restored to the captured values before the Beaufort changes, so
				// repeated calls do not add up.
				if(mGravityRain0Min == 0)
				{
					mGravityRain0Min = mPERain[0].getGravity().getHighMin();
					mGravityRain0Max = mPERain[0].getGravity().getHighMax();
				}
				if(mGravityRain1Min == 0)
				{
					mGravityRain1Min = mPERain[1].getGravity().getHighMin();
					mGravityRain1Max = mPERain[1].getGravity().getHighMax();
				}

				mPERain[0].getGravity().setHighMin(mGravityRain0Min);
				mPERain[0].getGravity().setHighMax(mGravityRain0Max);
				mPERain[1].getGravity().setHighMin(mGravityRain1Min);
				mPERain[1].getGravity().setHighMax(mGravityRain1Max);

				// rain slope
				float scalWind = 0.2f;
				// Slant scales with Beaufort: wind is 0.2 × |gravity max| / 12 × Beaufort, so
				// force 6 gives 0.1 × |gravity max|, negated for the other direction.
				float wind1 = Math.abs(mGravityRain0Max) * scalWind;
				wind1 /= 12f;
				wind1 *= mWeatherSettings.beaufort;
				if(!mWeatherSettings.windToEast())
					wind1 *= -1;

				mPERain[0].getWind().setHigh(wind1);

				float wind2 = Math.abs(mGravityRain1Max) * scalWind;
				wind2 /= 12f;
				wind2 *= mWeatherSettings.beaufort;
				if(!mWeatherSettings.windToEast())
					wind2 *= -1;
				mPERain[1].getWind().setHigh(wind2);

				// rain fall speed
				float scal = 100f;
				// Each gravity bound is lowered by 100 at Beaufort 0, by 50 at 6 and by nothing at
				// 12.
				float scalSpeed = mWeatherSettings.beaufort * (scal / 12);
				mPERain[0].getGravity().setHighMin(mGravityRain0Min - scal + scalSpeed);
				mPERain[1].getGravity().setHighMin(mGravityRain1Min - scal + scalSpeed);
				mPERain[0].getGravity().setHighMax(mGravityRain0Max - scal + scalSpeed);
				mPERain[1].getGravity().setHighMax(mGravityRain1Max - scal + scalSpeed);

				// particle saccades
				float rotation = (mWeatherSettings.beaufort * (scal / 60f));
				if(!mWeatherSettings.windToEast())
					rotation *= -1;
				mPERain[0].getRotation().setHigh(rotation);
				mPERain[1].getRotation().setHigh(rotation);

				mScatteredRain = false;
				// Forecast codes containing "210" or "310" make render switch the rain on and off
				// every 3.5 s.
				if(mForecaCode.contains("210") || mForecaCode.contains("310"))
				{
					mScatteredRain = true;
					mScatteredRainInterm = System.currentTimeMillis();
					mScatteredRainSwitch = true;
				}

				// Rain 8 with none of these codes uses factor 2: minimum 4 particles and emission
				// 8 per emitter; any rain above 10 uses 5, so 40 gives emission 100.
				float scalPart = (mForecaCode.contains("220")
						|| mForecaCode.contains("320") || mForecaCode.contains("420")) ? 5f : 2f;

				if(mSetRain > 10)
					scalPart = 5f;

				mPERain[0].setMinParticleCount(mSetRain / 2);
				mPERain[1].setMinParticleCount(mSetRain / 2);
				mPERain[0].getEmission().setHigh(mSetRain * scalPart / 2);
				mPERain[1].getEmission().setHigh(mSetRain * scalPart / 2);

			}
		}
	}

	private void setSnow()
	{
		if(mSetSnow > 0)
		{
			if(mPESnow == null)
			{
				mPESnow = new ParticleEmitter[2];
				mSnowEmitterCreated = true;
			}
			else
				mSnowEmitterCreated = false;

			int intensity = mSetSnow;

			Array<ParticleEmitter> emitters = mParticleRainSnowFog.getEmitters();
			// Snow wind is 6 per Beaufort step, e.g. force 4 gives 24, negated for the other
			// direction.
			float scAddWind = 6;
			float wind = mWeatherSettings.beaufort * scAddWind;
			if(!mWeatherSettings.windToEast())
				wind *= -1;

			int ii = 0;
			for(int i = 0; i < emitters.size; i++)
			{
				if(emitters.get(i).getName().startsWith("snow"))
				{
					mPESnow[ii] = emitters.get(i);
					mPESnow[ii].getWind().setHigh(wind);
					if(ii == 0)
					{
						if(snowTranspScale1 == null)
						{
							snowTranspScale1 = mPESnow[ii].getTransparency().getScaling();
							bufSnowTranspScale1 = new float[snowTranspScale1.length];
						}
						System.arraycopy(snowTranspScale1, 0, bufSnowTranspScale1, 0, snowTranspScale1.length);
					}
					if(ii == 1)
					{
						if(snowTranspScale2 == null)
						{
							snowTranspScale2 = mPESnow[ii].getTransparency().getScaling();
							bufSnowTranspScale2 = new float[snowTranspScale2.length];
						}
						System.arraycopy(snowTranspScale2, 0, bufSnowTranspScale2, 0, snowTranspScale2.length);
					}
					ii++;
				}
			}

			// Low-end mode emits less: intensity 30 gives 7 and 10 per emitter instead of 15 and
			// 15, by integer division.
			if(AnimationHelper.isLowEndMode())
			{
				mPESnow[0].setMinParticleCount(intensity);
				mPESnow[1].setMinParticleCount(intensity);
				mPESnow[0].getEmission().setHigh(intensity / 4, intensity / 4);
				mPESnow[1].getEmission().setHigh(intensity / 3, intensity / 3);
			}
			else
			{
				mPESnow[0].setMinParticleCount(intensity);
				mPESnow[1].setMinParticleCount(intensity);
				mPESnow[0].getEmission().setHigh(intensity / 2, intensity / 2);
				mPESnow[1].getEmission().setHigh(intensity / 2, intensity / 2);
			}
		}
	}

	private void setFog()
	{
		if(mSetFog > 0)
		{
			Array<ParticleEmitter> emitters = mParticleRainSnowFog.getEmitters();
			for(int i = 0; i < emitters.size; i++)
			{
				// Takes the first emitter whose name matches the fog key, and sets both its
				// minimum count and emission to the fog level.
				if(emitters.get(i).getName().equals(HttpHeaderStrings.FOG_KEY))
				{
					mPEFog = emitters.get(i);
					break;
				}
			}

			mPEFog.setMinParticleCount(mSetFog);
			mPEFog.getEmission().setHigh(mSetFog);
		}
	}

	public void initLimitedAnim()
	{
		mLimitedAnim = true;
		initLimitedAnimMode(1.0f);
	}

	/**
	 * Ends limited mode; the running slowdown thread keeps going until it reaches 0 or is
	 * replaced.
	 */
	public void stopLimitedAnim() { mLimitedAnim = false;mAutoPause = false; }

	public void setLimitedAnim(boolean val)
	{
		mLimitedAnim = val;
	}

	private void initLimitedAnimMode(float slowdown)
	{
		mAnimSlowdown = slowdown;
		// Waits until mRendered, then turns auto-pause on and lowers the slowdown by 0.007 every
		// 30 ms: from 1.0 that takes about 143 steps, roughly 4.3 s. A newer thread assigned to
		// mLimitedAnimThread ends this loop.
		mLimitedAnimThread = new Thread()
		{
			public void run()
			{
				try
				{
					while(!mRendered)
						Thread.sleep(50);

					// limited anim mode!
					mAutoPause = true;
					while (mAnimSlowdown > 0 && mLimitedAnimThread == this)
					{
						mAnimSlowdown -= 0.007f;
						Thread.sleep(30);

						if(mAnimSlowdown < 0)
							mAnimSlowdown = 0;
					}
				}
				catch(InterruptedException e)
				{
					e.printStackTrace();
				}
			}
		};
		mLimitedAnimThread.start();
	}

	public void initAnimation(final String forecastCode, final int pop, final int hourlySky, final WeatherSettings animSettings)
	{
		synchronized (this)
		{
			mForecaCode = forecastCode;
			// The forecast code is mapped to a condition name, while mForecaCode keeps the raw
			// code, which setRain checks for scattered rain.
			final String weatherCond = WeatherData.ForecastCodeMapper.getForecaTOWURemap(forecastCode);

			// nothing to animate for the "loading" condition
			if(weatherCond.equals("loading"))
			{
				return;
			}

			(new Thread()
			{
				public void run()
				{
					// Polls every 50 ms because create may still be loading textures on the GL
					// thread.
					while(!mCreated)
					{
						try
						{
							Thread.sleep(50);
						}
						catch(InterruptedException e)
						{
							e.printStackTrace();
						}
					}

					if(mLimitedAnim)
						initLimitedAnimMode(1.0f);

					mWeatherSettings = animSettings;

					if(!mOutOfMem)
						initAnimation(weatherCond, pop, hourlySky);

					mWeatherCond = weatherCond;
					mPop = pop;
					mHourlySky = hourlySky;

					// The batch is created on the GL thread only when none exists and the animator
					// is not paused; render needs it before it draws anything.
					if(!mPaused && mBatch == null)
						if(Gdx.app != null)
							Gdx.app.postRunnable(new Runnable()
							{
								@Override
								public void run()
								{
									synchronized (this)
									{
										mBatch = new SpriteBatch();
										mInitDone = true;
									}
								}
							});
				}
			}).start();
		}
	}

	private synchronized void initAnimation(String weatherCond, int pop, int hourlySky)
	{
		if(!mCreated)
			return;

		// Returns without changes before create has finished or when AnimationHelper has no
		// instance.
		AnimationHelper anh = AnimationHelper.getInstance();
		if(anh == null)
			return;

		// ****** sky **********************
		mParticleRainSnowFog = mParticleRainSnowFogSave.getParticleEffect();
		mParticleCloudDiff = mParticleCloudDiffSave.getParticleEffect();
		mLightning = mLightningSave.getParticleEffect();

		// The sun sits 224 world units from the right edge and 320 from the top; every moon sprite
		// uses the same spot at 0.7 scale.
		int sunPos_X = (int) (mWidth * camera.zoom) - 224;
		int sunPos_Y = (int) (mHeight * camera.zoom) - 320;
		mSunSprite.setPosition(sunPos_X, sunPos_Y);
		for(int i = 0; i < mMoonSprites.length; i++)
		{
			mMoonSprites[i].setPosition(sunPos_X, sunPos_Y);
			mMoonSprites[i].setScale(0.7f);
		}

		// Levels come from AnimationHelper as strings per condition and are parsed as integers.
		mSetClouds = Integer.parseInt(anh.getElement(weatherCond, "clouds"));
		mSetFog = Integer.parseInt(anh.getElement(weatherCond, "fog"));
		mSetRain = Integer.parseInt(anh.getElement(weatherCond, "rain"));
		mSetSnow = Integer.parseInt(anh.getElement(weatherCond, "snow"));
		mSetThunder = Integer.parseInt(anh.getElement(weatherCond, "thunder"));

		// force clouds pct based on fetch hourly sky instead of static value
		if(hourlySky > 0)
		{
			// Example: hourly sky 90 without snow becomes 70; 50 becomes 40; 15 becomes 10; 5
			// stays 5. Fog capped at 40 then becomes 30. mHourlySky keeps the value before this
			// reduction, for the moon and the darkening overlay.
			int pctClouds = hourlySky;
			if(pctClouds > 100)
				pctClouds = 100;
			// cap clouds for fog/haze
			if(weatherCond.equals("fog") || weatherCond.equals("haze"))
			{
				if(pctClouds > 40)
					pctClouds = 40;
			}
			mHourlySky = pctClouds;

			if(mSetSnow == 0)
			{
				// reduce clouds when there is no snow
				if(pctClouds > 5 && pctClouds <= 20)
					pctClouds -= 5;
				else if(pctClouds > 80)
					pctClouds -= 20;
				else if(pctClouds > 20)
					pctClouds -= 10;
			}

			mSetClouds = pctClouds;
		}


		// Emitters are configured first; initCloudPos then resets mTransFadePct to 100, which
		// starts every cross-fade in render.
		setRain();
		setSnow();
		setFog();

		initCloudPos();
		setLightning();
		setClouds();

		// Prewarms the particles: the first pass starts them and 19 further passes advance snow
		// and fog by 7.6 s and rain by 3.8 s, so the scene opens already filled. Exceptions end
		// the warm-up silently.
		try
		{
			// init particles
			for(int i = 0; i < 20; i++)
			{
				if(mSetSnow > 0)
				{
					if(i == 0)
					{
						mPESnow[0].start();
						mPESnow[1].start();
					}
					else
					{
						mPESnow[0].update(0.4f);
						mPESnow[1].update(0.4f);
					}
				}

				if(mSetRain > 0)
				{
					if(i == 0)
					{
						mPERain[0].start();
						mPERain[1].start();
					}
					else
					{
						mPERain[0].update(0.2f);
						mPERain[1].update(0.2f);
					}
				}

				if(mSetFog > 0)
				{
					if(i == 0)
						mPEFog.start();
					else
						mPEFog.update(0.4f);
				}

				if(mSetThunder > 0)
				{
					for(int ig = 0; ig < mPELightningEmitters.length; ig++)
						mPELightningEmitters[ig].update(0.4f);
				}
			}
		}
		catch(Exception ex)
		{

		}

		// The sun shows unless the sky is gray, and chance of rain with a probability at or above
		// the threshold brings it back; mFadeSun is set only when the sun newly appears.
		boolean oldShowSun = mShowSun;
		mShowSun = !anh.backgroundShouldBeGray(weatherCond, pop);
		if(!mShowSun && weatherCond.equals("chancerain"))
		{
			if(pop >= AppConfig.grey_threshold_POP)
				mShowSun = true;
		}

		mFadeSun = !oldShowSun && mShowSun;

		boolean oldShowMoon = mShowMoon;

		// hourly_weather moon indicator
		if(mWeatherSettings.moonIco != null)
		{
			// A moon icon overrides the sun; mFadeMoon is set only when the moon newly appears.
			mShowSun = false;
			mShowMoon = true;

			if(mMoonImgLst.containsKey(mWeatherSettings.moonIco))
				mMoonSprite = mMoonSprites[mMoonImgLst.get(mWeatherSettings.moonIco)];
			else
				mMoonSprite = mMoonSprites[mMoonImgLst.get("moon_0")];

			mFadeMoon = !oldShowMoon && mShowMoon;
		}
		else
			mShowMoon = false;

		// The background color is packed into an ARGB int so Android's HSV helpers can derive
		// darker shades.
		colorBackground = anh.backgroundColorForCondition(weatherCond, pop, mWeatherSettings.moonIco != null);

		int colorA = (int) (colorBackground.a * 255.0f) & 0xFF;
		int color = (int) (colorBackground.r * 255.0f) & 0xFF;
		int colorB = (int) (colorBackground.g * 255.0f) & 0xFF;
		int colorC = (int) (colorBackground.b * 255.0f) & 0xFF;

		color = colorA << 24 | color << 16 | colorB << 8 | colorC;

		// Each step divides brightness by 1.5: a top value of 0.9 gives 0.6 in the center and 0.4
		// at the bottom, with saturation doubled and capped at 1 while the sun shows.
		float[] hsv = new float[3];
		android.graphics.Color.colorToHSV(color, hsv);
		hsv[2] /= 1.5f;
		if(mShowSun)
		{
			hsv[1] *= 2f;
			if(hsv[1] > 1f)
				hsv[1] = 1f;
		}
		int colCenter = android.graphics.Color.HSVToColor(hsv);

		android.graphics.Color.colorToHSV(colCenter, hsv);
		hsv[2] /= 1.5f;
		if(mShowSun)
		{
			hsv[1] *= 2f;
			if(hsv[1] > 1f)
				hsv[1] = 1f;
		}
		int colBottom = android.graphics.Color.HSVToColor(hsv);

		// The previous targets become the fade start colors before the new targets are built.
		mCurColorTop.set(mColorTop);
		mCurColorCenter.set(mColorCenter);
		mCurColorBottom.set(mColorBottom);

		// ARGB to RGBA, alpha forced to 1 below
		mColorTop = new Color();
		mColorTop.set((color & 0xFFFFFF) << 8);
		mColorTop.a = 1f;

		mColorCenter = new Color();
		mColorCenter.set((colCenter & 0xFFFFFF) << 8);
		mColorCenter.a = 1f;

		mColorBottom = new Color();
		mColorBottom.set((colBottom & 0xFFFFFF) << 8);
		mColorBottom.a = 1f;
	}

	public void notifyWallPaperSettingsTouch(int touchx, int touchy)
	{
		if(mSpriteWPMove != null)
		{
			// Touch coordinates are screen pixels from the top; they are turned into bottom-up
			// world units to test against the move handle's rectangle, and a hit switches between
			// move and resize mode.
			float x = touchx * camera.zoom;
			float y = (mHeight - touchy) * camera.zoom;

			float lx = mSpriteWPMove.getBoundingRectangle().getX();
			float ly = mSpriteWPMove.getBoundingRectangle().getY();
			float lx2 = lx + mSpriteWPMove.getBoundingRectangle().getWidth();
			float ly2 = ly + mSpriteWPMove.getBoundingRectangle().getHeight();

			if((x >= lx && x <= lx2) && (y >= ly && y <= ly2))
			{
				mWallPaperMoveMode = !mWallPaperMoveMode;
			}
		}
	}

	public void initMoveLabelMode()
	{
		mWallPaperMoveMode = true;
		if(!mCityLabelDisabled)
		{
			if(Gdx.app != null)
			Gdx.app.postRunnable(new Runnable()
			{
				@Override
				public void run()
				{
					// Handle textures are loaded once on the GL thread; both handles sit at the
					// same spot and render shows one of them by mode.
					if(mSpriteWPMove == null)
					{
						mWallPaperMoveMode = true;
						mSpriteWPMove = new Sprite(new Texture(mImgFolder + "/slide_up_down.png"));
						mSpriteWPMove.setPosition(20, mHeight * camera.zoom - mSpriteWPMove.getHeight() * 1.5f);
					}

					if(mSpriteWPSIZE == null)
					{
						mSpriteWPSIZE = new Sprite(new Texture(mImgFolder + "/slide_resize_text.png"));
						mSpriteWPSIZE.setPosition(20, mHeight * camera.zoom - mSpriteWPMove.getHeight() * 1.5f);
					}
				}
			});
		}
	}

	public void setWallPaperInfos(final String pLocationName, final float pDensity, final float pTransparency)
	{
		// The text and density are kept so resume can rebuild the label texture; the transparency
		// is applied by render each frame.
		mWallpaperInfoString = pLocationName;
		mWallpaperInfoDensity = pDensity;
		mWallpaperInfoTransparency = pTransparency;

		if(Gdx.app != null)
		Gdx.app.postRunnable(new Runnable()
		{
			@Override
			public void run()
			{
				generateWallPaperImgInfo(pLocationName, pDensity);
			}
		});
	}

	public void setCityLabelDisabled(boolean disable)
	{
		mCityLabelDisabled = disable;
	}

	// use for jumping to landscape/portrait
	public void setNewOrientation(final int angle)
	{
		// Same rebuild as resize plus a camera rotation by angle; the batch is disposed here and
		// recreated by the init worker thread when not paused.
		Gdx.app.postRunnable(new Runnable()
		{
			@Override
			public void run()
			{
				synchronized(this)
				{
					if(shapeRendererFog != null)
						shapeRendererFog.dispose();
					if(shapeRendererGradient != null)
						shapeRendererGradient.dispose();
					shapeRendererFog = new ShapeRenderer();
					shapeRendererGradient = new ShapeRenderer();

					camera = new OrthographicCamera();
					float dimension = (float) Math.sqrt(mWidth * mWidth + mHeight * mHeight);
					camera.zoom = 1000 / dimension;

					camera.setToOrtho(false, mWidth, mHeight);
					if(mBatch != null)
					{
						mBatch.dispose();
						mBatch = null;
					}
					camera.rotate(angle);
					camera.update();

					mEmittersXP = camera.zoom * (float) (mWidth / 2);
					mEmittersYP = camera.zoom * (float) (mHeight / 2);

					initAnimation(mForecaCode, mPop, mHourlySky, mWeatherSettings);
					if(!mCityLabelDisabled)
					{
						if(mSpriteWallPaperInfos != null)
						{
							float posx = (mWidth * camera.zoom - mSpriteWallPaperInfos.getTexture().getWidth()) / 2f;
							float posy = (mHeight * camera.zoom - mSpriteWallPaperInfos.getTexture().getHeight()) / 4f;
							if(mWallpaperInfoYpos != -1)
								posy = mWallpaperInfoYpos;
							mSpriteWallPaperInfos.setPosition(posx, posy);
							mSpriteWallPaperInfos.setAlpha(1.0f);
							mSpriteWallPaperInfos.setScale(mWallPaperInfoScale);
						}
					}
				}
			}
		});
	}

	private Color mCloudColor;
	private final float[] mCloudDarkcols;

	private void updateCloudsPos(float timeElap, boolean updateFade)
	{
		int w = mWidth;
		int h = mHeight;

		float beaufortFactor = 1.5f;
		// Wind speed grows with the square of Beaufort: factor is 1.5 × b² + 50, so force 4 gives
		// 74 world units per second, times each cloud's speed of 0.2 to 0.23 at the back and 0.5
		// to 0.625 at the front.
		float baseCloudFactor = mWeatherSettings.beaufort * beaufortFactor;
		float cloudSpeedFactor = (mWeatherSettings.beaufort * baseCloudFactor) + 50;
		float wmax = (float) w * camera.zoom * 1.2f;
		float hmax = (float) h * camera.zoom;

		if(updateFade && mRendered)
		{
			// The fade drops 80 points per second, so a full cross-fade lasts 1.25 s, and it
			// starts only once frames have been rendered.
			if(mTransFadePct > 0)
				mTransFadePct -= (80 * timeElap);

			if(mTransFadePct < 0)
				mTransFadePct = 0;
		}

		float speed = (cloudSpeedFactor * timeElap);
		for(int i = mALClouds.size() - 1; i >= 0; i--)
		{
			Cloud dCloud = mALClouds.get(i);
			if(!dCloud.fadeOut)
			{
				dCloud.beaufortForce = mWeatherSettings.beaufort * baseCloudFactor + baseCloudFactor;
				dCloud.fromEast = mWeatherSettings.windToEast();

				if(mWeatherSettings.windToEast())
				{
					dCloud.xpos += (dCloud.speed * speed);
					if(dCloud.xpos > wmax)
					{
						// A cloud that passes 1.2 world widths reappears beyond the opposite edge
						// at a new height.
						dCloud.xpos = -(mRandom.nextInt((int) (wmax)) + wmax);
						dCloud.ypos = hmax / 4 + mRandom.nextInt(((int) (hmax / 4)) * 3);
					}
				}
				else
				{
					dCloud.xpos -= (dCloud.speed * speed);
					if(dCloud.xpos < -wmax)
					{
						dCloud.xpos = mRandom.nextInt((int) (wmax)) + wmax;
						dCloud.ypos = hmax / 4 + mRandom.nextInt(((int) (hmax / 4)) * 3);
					}
				}

				float alphaFactor;
				if(AnimationHelper.isLowEndMode())
					alphaFactor = 1.0f;
				else
					alphaFactor = 0.75f;
				// Higher clouds are more opaque and new clouds fade in with the fade: at half
				// height after the fade, alpha is 0.75 × 0.5 × 0.75, about 0.28, outside low-end
				// mode.
				float ftrans = (alphaFactor / hmax) * dCloud.ypos * ((1.0f - ((float) mTransFadePct / 100.0f)) * alphaFactor);

				dCloud.curAlpha = ftrans;

				if(ftrans > alphaFactor)
					dCloud.curAlpha = alphaFactor;
			}
			else
			{
				// Fading clouds move at their frozen force of 1.5 × b² + 1.5 × b, using the wind
				// direction they had when marked.
				speed = (dCloud.beaufortForce * timeElap);
				if(dCloud.fromEast)
				{
					dCloud.xpos += (dCloud.speed * speed);
					if(dCloud.xpos > wmax)
					{
						dCloud.xpos = -(mRandom.nextInt((int) (wmax)) + wmax);
						dCloud.ypos = hmax / 4 + mRandom.nextInt(((int) (hmax / 4)) * 3);
					}
				}
				else
				{
					dCloud.xpos -= (dCloud.speed * speed);
					if(dCloud.xpos < -wmax)
					{
						dCloud.xpos = mRandom.nextInt((int) (wmax)) + wmax;
						dCloud.ypos = hmax / 4 + mRandom.nextInt(((int) (hmax / 4)) * 3);
					}
				}

				if(mTransFadePct <= 0)
				{
					dCloud.removeMe = true;
				}
				// Alpha shrinks linearly with the fade, and the cloud is flagged for removal once
				// the fade reaches 0.
				dCloud.curAlpha = (dCloud.alpha / 100) * mTransFadePct;
			}
		}

	}

	@Override
	public synchronized void render()
	{
		if(mBatch == null || mPaused)
			return;

		Graphics gfx = Gdx.graphics;
		if(gfx == null)
			return;

		// In limited mode the frame delta is scaled by mAnimSlowdown; once it reaches 0 and the
		// fade is done, pause freezes all motion while the scene is still drawn.
		float timeElap = Gdx.graphics.getDeltaTime();
		boolean pause = false;
		if(mAutoPause)
		{
			if(mAnimSlowdown <= 0 && mTransFadePct == 0)
			{
				pause = true;
				mAnimSlowdown = 0;
				timeElap = 0;
			}
			else
			{
				timeElap *= mAnimSlowdown;
			}
		}
		try
		{
			if(mOutOfMem)
			{
				// Out-of-memory mode clears the screen and fills it with one flat background
				// color, falling back to the top color if the lookup throws.
				Gdx.gl.glClearColor(0.0f, 0.0f, 0.0f, 0.0f);
				Gdx.graphics.getGL20().glClear(GL20.GL_COLOR_BUFFER_BIT | GL20.GL_DEPTH_BUFFER_BIT);
				try
				{
					colorBackground = AnimationHelper.getInstance().backgroundColorForCondition(mWeatherCond, mPop, mWeatherSettings.moonIco != null);
				}
				catch(Exception e)
				{
					colorBackground = mColorTop;
				}

				if(shapeRendererGradient != null)
				{
					Gdx.gl.glEnable(GL20.GL_BLEND);
					shapeRendererGradient.begin(ShapeRenderer.ShapeType.Filled);
					shapeRendererGradient.rect(0f, 0f, (float) mWidth, (float) mHeight, colorBackground, colorBackground, colorBackground, colorBackground);//linear-gradient
					shapeRendererGradient.end();
					Gdx.gl.glDisable(GL20.GL_BLEND);
				}

				return;
			}

			if(!pause && mPELightningEmitters != null)
			{
				// Any lightning emitter past the current flash level raises it by 0.5; finished
				// emitters flip their sprites so the next bolt looks different.
				mLightningAlpha -= 0.03f;
				if(mLightningAlpha < 0)
					mLightningAlpha = 0;

				for(int i = 0; i < mPELightningEmitters.length; i++)
				{
					if(mPELightningEmitters[i].getPercentComplete() > mLightningAlpha)
						mLightningAlpha += 0.5f;

					if(mPELightningEmitters[i].getPercentComplete() == 1 && !pause)
					{
						Array<Sprite> sprites = mPELightningEmitters[i].getSprites();
						for(int ii = 0; ii < sprites.size; ii++)
							sprites.get(ii).flip(!sprites.get(ii).isFlipX(), false);
					}
				}

				// With thunder at 0 the emitters are dropped after this pass, with no fade.
				if(mSetThunder == 0)
					mPELightningEmitters = null;
			}

			Gdx.gl.glClearColor(colorBackground.r, colorBackground.g, colorBackground.b, 1);
			Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT | GL20.GL_DEPTH_BUFFER_BIT);

			if(mTransFadePct > 0)
			{
				// Linear blend toward the targets: with a fade of 75, each channel moves 25% of
				// the way from the start color to the target.
				float colorOldPct = (100 - mTransFadePct);

				mBufColorTop.r = mCurColorTop.r + ((mColorTop.r - mCurColorTop.r) * colorOldPct) / 100.0f;
				mBufColorTop.g = mCurColorTop.g + ((mColorTop.g - mCurColorTop.g) * colorOldPct) / 100.0f;
				mBufColorTop.b = mCurColorTop.b + ((mColorTop.b - mCurColorTop.b) * colorOldPct) / 100.0f;

				mBufColorCenter.r = mCurColorCenter.r + ((mColorCenter.r - mCurColorCenter.r) * colorOldPct) / 100.0f;
				mBufColorCenter.g = mCurColorCenter.g + ((mColorCenter.g - mCurColorCenter.g) * colorOldPct) / 100.0f;
				mBufColorCenter.b = mCurColorCenter.b + ((mColorCenter.b - mCurColorCenter.b) * colorOldPct) / 100.0f;

				mBufColorBottom.r = mCurColorBottom.r + ((mColorBottom.r - mCurColorBottom.r) * colorOldPct) / 100.0f;
				mBufColorBottom.g = mCurColorBottom.g + ((mColorBottom.g - mCurColorBottom.g) * colorOldPct) / 100.0f;
				mBufColorBottom.b = mCurColorBottom.b + ((mColorBottom.b - mCurColorBottom.b) * colorOldPct) / 100.0f;
			}

			if(shapeRendererGradient != null)
			{
				Gdx.gl.glEnable(GL20.GL_BLEND);
				// Three bands each a third of the height plus one pixel: the lowest is flat
				// mBufColorTop, the middle blends to mBufColorCenter and the highest blends to
				// mBufColorBottom at the top edge.
				int height = (mHeight / 3) + 1;
				shapeRendererGradient.begin(ShapeRenderer.ShapeType.Filled);
				shapeRendererGradient.rect(0f, 0f, (float) mWidth, (float) height, mBufColorTop, mBufColorTop, mBufColorTop, mBufColorTop);//linear-gradient
				shapeRendererGradient.rect(0f, (float) height, (float) mWidth, (float) height, mBufColorTop, mBufColorTop, mBufColorCenter, mBufColorCenter);//linear-gradient
				shapeRendererGradient.rect(0f, (float) (height * 2), (float) mWidth, (float) height, mBufColorCenter, mBufColorCenter, mBufColorBottom, mBufColorBottom);//linear-gradient
				shapeRendererGradient.end();
				Gdx.gl.glDisable(GL20.GL_BLEND);
			}

			// Sprites and particles are drawn only after init completes and never for the loading
			// condition.
			if(mInitDone && !mWeatherCond.equals("loading"))
			{
				camera.update();

				mBatch.setProjectionMatrix(camera.combined);
				mBatch.begin();

				if(!mCityLabelDisabled)
				{
					if(mSpriteWallPaperInfos != null)
					{
						mSpriteWallPaperInfos.setAlpha(mWallpaperInfoTransparency);
						mSpriteWallPaperInfos.draw(mBatch);
					}
				}

				// objects under sky layer
				if(mShowSun)
				{
					if(mFadeSun)
						mSunSprite.setAlpha(1.f - ((float) mTransFadePct / 100.0f));
					else
						mSunSprite.setAlpha(1f);

					if(!pause)
						mSunSprite.rotate(0.08f * 1f);
					mSunSprite.draw(mBatch);
				}
				else if(mWeatherSettings.moonIco != null)
				{
					if(mStarsBGSprite != null)
					{
						float opacity = 1f;
						if(mFadeMoon)
						{
							opacity = 1.f - ((float) mTransFadePct / 100.0f);

							mStarsBGSprite.setAlpha(opacity);
						}
						else
							mStarsBGSprite.setAlpha(1f);

						// Tile counts round up so the stars cover the whole screen.
						int width = (int) mStarsBGSprite.getWidth();
						int height = (int) mStarsBGSprite.getHeight();
						int nbw = mWidth / width;
						int nbh = mHeight / height;

						if(mWidth % width != 0)
							nbw++;
						if(mHeight % height != 0)
							nbh++;

						// Opacity rises row by row from the bottom: with opacity 1 and 4 rows the
						// rows get 0, 0.25, 0.5 and 0.75.
						float trangcal = opacity / nbh;

						int count = 0;
						for(int y = 0; y < nbh; y++)
						{
							mStarsBGSprite.setAlpha(trangcal * y);
							count++;
							for(int x = 0; x < nbw; x++)
							{
								mStarsBGSprite.setPosition(x * width, y * height);
								// The running count flips tiles in a changing pattern so the
								// repeated texture looks less regular.
								mStarsBGSprite.setFlip(count > 1, count % 4 == 1 || count % 4 == 3);
								mStarsBGSprite.draw(mBatch);
								count++;
							}
						}
					}

					if(mMoonSprite != null)
					{
						float transparencyFactor = 1f;

						// Cloudy skies dim the moon: hourly sky 70 gives 0.5 and 100 gives 0.2.
						if(mHourlySky >= 70)
						{
							transparencyFactor = 1f - ((float) mHourlySky / 100.0f);
							transparencyFactor += 0.2f;
						}

						if(mFadeMoon)
						{
							mMoonSprite.setAlpha(transparencyFactor * (1.f - ((float) mTransFadePct / 100.0f)));
						}
						else
						{
							mMoonSprite.setAlpha(transparencyFactor);
						}
						mMoonSprite.draw(mBatch);
					}
				}

				// fade out rain when the new condition has none
				if(mPERain != null)
				{
					// Rain that ends is faded by multiplying the working scaling by the fade
					// fraction every frame, so it drops faster than linear; at fade 0 the emitters
					// are dropped.
					if(mSetRain == 0)
					{
						float trans = ((float) mTransFadePct / 100.0f);
						if(trans > 0)
						{
							for(int i = 0; i < bufRainTranspScale1.length; i++)
								bufRainTranspScale1[i] *= trans;
							for(int i = 0; i < bufRainTranspScale2.length; i++)
								bufRainTranspScale2[i] *= trans;
							mPERain[0].getTransparency().setScaling(bufRainTranspScale1);
							mPERain[1].getTransparency().setScaling(bufRainTranspScale2);
							if(pause)
							{
								mPERain[0].draw(mBatch);
								mPERain[1].draw(mBatch);
							}
							else
							{
								mPERain[0].draw(mBatch, timeElap);
								mPERain[1].draw(mBatch, timeElap);
							}
						}
						else
							mPERain = null;
					}
					else
					{
						// Newly created rain fades in from the original scaling times 1 minus the
						// fade fraction; reused emitters keep their current scaling.
						if(mRainEmitterCreated)
						{
							float trans = ((float) (1.f - (((float) mTransFadePct / 100.0f))));
							for(int i = 0; i < bufRainTranspScale1.length; i++)
								bufRainTranspScale1[i] = rainTranspScale1[i] * trans;
							for(int i = 0; i < bufRainTranspScale2.length; i++)
								bufRainTranspScale2[i] = rainTranspScale2[i] * trans;
						}

						mPERain[0].getTransparency().setScaling(bufRainTranspScale1);
						mPERain[1].getTransparency().setScaling(bufRainTranspScale2);

						if(mScatteredRain)
						{
							// While switched off, scattered rain is not drawn, so its particles
							// are also not advanced.
							if(System.currentTimeMillis() - mScatteredRainInterm > 3500)
							{
								mScatteredRainInterm = System.currentTimeMillis();
								mScatteredRainSwitch = !mScatteredRainSwitch;
							}

							if(mScatteredRainSwitch)
							{
								if(pause)
								{
									mPERain[0].draw(mBatch);
									mPERain[1].draw(mBatch);
								}
								else
								{
									mPERain[0].draw(mBatch, timeElap);
									mPERain[1].draw(mBatch, timeElap);
								}
							}
						}
						else
						{
							if(pause)
							{
								mPERain[0].draw(mBatch);
								mPERain[1].draw(mBatch);
							}
							else
							{
								mPERain[0].draw(mBatch, timeElap);
								mPERain[1].draw(mBatch, timeElap);
							}
						}
					}
				}

				if(mPEFog != null)
				{
					if(pause)
						mPEFog.draw(mBatch);
					else
						mPEFog.draw(mBatch, timeElap);
					// Fog is dropped right after its last draw once its level is 0, with no fade.
					if(mSetFog == 0)
						mPEFog = null;
				}

				if(mPESnow != null)
				{
					if(mSetSnow == 0)
					{
						float trans = ((float) mTransFadePct / 100.0f);
						if(trans > 0)
						{
							for(int i = 0; i < bufSnowTranspScale1.length; i++)
								bufSnowTranspScale1[i] *= trans;

							for(int i = 0; i < bufSnowTranspScale2.length; i++)
								bufSnowTranspScale2[i] *= trans;

							mPESnow[0].getTransparency().setScaling(bufSnowTranspScale1);
							mPESnow[1].getTransparency().setScaling(bufSnowTranspScale2);
							if(pause)
							{
								mPESnow[0].draw(mBatch);
								mPESnow[1].draw(mBatch);
							}
							else
							{
								mPESnow[0].draw(mBatch, timeElap);
								mPESnow[1].draw(mBatch, timeElap);
							}
						}
						else
							mPESnow = null;
					}
					else
					{
						if(mSnowEmitterCreated)
						{
							float trans = ((float) ((float) (1.f - (((float) mTransFadePct / 100.0f)))));
							for(int i = 0; i < bufSnowTranspScale1.length; i++)
								bufSnowTranspScale1[i] = snowTranspScale1[i] * trans;

							for(int i = 0; i < bufSnowTranspScale2.length; i++)
								bufSnowTranspScale2[i] = snowTranspScale2[i] * trans;
						}

						mPESnow[0].getTransparency().setScaling(bufSnowTranspScale1);
						mPESnow[1].getTransparency().setScaling(bufSnowTranspScale2);
						if(pause)
						{
							mPESnow[0].draw(mBatch);
							mPESnow[1].draw(mBatch);
						}
						else
						{
							mPESnow[0].draw(mBatch, timeElap);
							mPESnow[1].draw(mBatch, timeElap);
						}
					}
				}

				// lightning
				if((mSetThunder > 0) && (mPELightningEmitters != null))
				{
					for(int i = 0; i < mPELightningEmitters.length; i++)
					{
						if(!pause)
							mPELightningEmitters[i].draw(mBatch, timeElap);
					}
				}

				// clouds fog
				if(mSetFog != 100)
				{
					if(mPECloudsDiffEmitters != null)
					{
						// Only the current haze emitter is drawn, and none at fog level 100.
						ParticleEmitter emitter = mPECloudsDiffEmitters[mCloudEmitterID];
						if(emitter != null)
						{
							if(pause)
							{
								emitter.draw(mBatch);
							}
							else
							{
								emitter.draw(mBatch, timeElap);
							}
						}
					}
				}

				if(!pause)
				{
					updateCloudsPos(timeElap, true);
				}
				// Cloud sprites are shared per type, so position, flip, scale and color are set
				// again for every cloud before drawing.
				for(int i = 0; i < mALClouds.size(); i++)
				{
					Cloud cloud = mALClouds.get(i);

					if(!cloud.removeMe)
					{
						mCloudColor.a = cloud.curAlpha;
						mCloudColor.r = cloud.rcol;
						mCloudColor.g = cloud.gcol;
						mCloudColor.b = cloud.bcol;

						mCloudsSprites[cloud.type].setPosition(cloud.xpos, cloud.ypos);
						if(cloud.xFlip)
						{
							if(!mCloudsSprites[cloud.type].isFlipX())
								mCloudsSprites[cloud.type].flip(true, false);
						}
						else
						{
							if(mCloudsSprites[cloud.type].isFlipX())
								mCloudsSprites[cloud.type].flip(true, false);
						}

						mCloudsSprites[cloud.type].setScale(cloud.XScale, cloud.YScale);

						if(!cloud.fadeOut && (mSetRain > 0 || mSetSnow > 0))
						{
							// Lightning brightens rain and snow clouds by a share of 1, 1/2 or 1/3
							// by index: red 0.4 with share 1 and flash 0.5 becomes 0.7.
							float cloudsShadowPct = 1.0f / ((i % 3) + 1);
							mCloudColor.r = cloud.rcol + ((1.0f - cloud.rcol) * cloudsShadowPct) * mLightningAlpha;
							mCloudColor.g = cloud.gcol + ((1.0f - cloud.gcol) * cloudsShadowPct) * mLightningAlpha;
							mCloudColor.b = cloud.bcol + ((1.0f - cloud.bcol) * cloudsShadowPct) * mLightningAlpha;

							if(mCloudColor.r > 1f)
								mCloudColor.r = 1f;
							if(mCloudColor.g > 1f)
								mCloudColor.g = 1f;
							if(mCloudColor.b > 1f)
								mCloudColor.b = 1f;
						}

						mCloudsSprites[cloud.type].setColor(mCloudColor);
						mCloudsSprites[cloud.type].draw(mBatch);
					}
				}

				if(!mCityLabelDisabled)
				{
					if(mSpriteWPMove != null)
					{
						// Shows the move handle in move mode, otherwise the resize handle.
						if(mWallPaperMoveMode)
							mSpriteWPMove.draw(mBatch);
						else
							mSpriteWPSIZE.draw(mBatch);
					}
				}

				if(AnimationHelper.getInstance().mustShowFPS())
				{
					int x = Gdx.graphics.getWidth()/3;
					int y = Gdx.graphics.getHeight() - 250;

					font.draw(mBatch, "fps: " + Gdx.graphics.getFramesPerSecond(), x * camera.zoom, y * camera.zoom);
				}

				mBatch.end();

				if(mSetFog > 0)
				{
					// Fog adds a 30% white layer over the whole screen after the batch has ended.
					Gdx.gl.glEnable(GL20.GL_BLEND);
					Gdx.gl.glBlendFunc(GL20.GL_SRC_ALPHA, GL20.GL_ONE_MINUS_SRC_ALPHA);
					shapeRendererFog.begin(ShapeRenderer.ShapeType.Filled);
					shapeRendererFog.setColor(1, 1, 1, 0.3f);
					shapeRendererFog.rect(0, 0, Gdx.graphics.getWidth(), Gdx.graphics.getHeight());
					shapeRendererFog.end();
					Gdx.gl.glDisable(GL20.GL_BLEND);
				}

				int darkerRatio = mDarkerAnimationRatio;

				// smoothly build up or go away darker animation
				if(darkerRatio == 0 && (mSetFog > 0 || mHourlySky >= 65))
				{
					// The automatic overlay grows 0.25 per frame up to 15, about 60 frames to 15%
					// black, and shrinks the same way when fog and heavy clouds are gone.
					if(mCurDarkerAnim < 15)
						mCurDarkerAnim += 0.25f;
				}
				else
				{
					if(mCurDarkerAnim > 0)
						mCurDarkerAnim -= 0.25f;
				}

				if(mCurDarkerAnim > 0 || darkerRatio > 0)
				{
					float darkerRatioPct;
					if(darkerRatio > 0)
						darkerRatioPct = (float)(darkerRatio) / 100f;
					else
						darkerRatioPct = (float)(mCurDarkerAnim) / 100f;

					Gdx.gl.glEnable(GL20.GL_BLEND);
					Gdx.gl.glBlendFunc(GL20.GL_SRC_ALPHA, GL20.GL_ONE_MINUS_SRC_ALPHA);
					shapeRendererFog.begin(ShapeRenderer.ShapeType.Filled);
					shapeRendererFog.setColor(0, 0, 0, darkerRatioPct);
					shapeRendererFog.rect(0, 0, Gdx.graphics.getWidth(), Gdx.graphics.getHeight());
					shapeRendererFog.end();
					Gdx.gl.glDisable(GL20.GL_BLEND);
				}
			}

			// mRendered turns true on the fourth frame.
			mFrames++;
			mRendered = mFrames > 3;
		}
		catch(GdxRuntimeException ex)
		{
			// stop anim on libGDX runtime errors
			mPaused = true;
		}
		catch(Exception ex)
		{
			// Ends a batch left open by the failure so the next frame can begin it again.
			try
			{
				if(mBatch != null && mBatch.isDrawing()) mBatch.end();
			} catch (Exception trier) {}
		}
	}

	private class ParticleEffectHolder
	{
		/**
		 * Only wraps the effect; initAnimation gets the same instance back from it on every
		 * re-init.
		 */
		private ParticleEffect particleEffect;

		public ParticleEffectHolder(ParticleEffect particleEffect)
		{
			this.particleEffect = particleEffect;
		}

		public ParticleEffect getParticleEffect()
		{
			return particleEffect;
		}
	}
}
