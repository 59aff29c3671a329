/*
 * Runs the whole application on libGDX. create() sets up only the splash texture, sprite batch,
 * frame buffers, background elements and a Stage. On its third call, render() runs
 * generalInitialization, which builds fonts, settings, menu and game controllers, views and input
 * routing. From then on, each render calls move() through tryToMove to advance animations, the
 * menu and, when unpaused, the game. Paused frames draw straight to the screen. Unpaused frames
 * draw into an off-screen frame buffer that is copied to the screen, and slow frames reuse the old
 * buffer. Touches go first to registered touch listeners, then to the menu controller, then to the
 * game controller, always with y flipped to bottom-up coordinates.
 */
package yio.tro.achikaps;

import com.badlogic.gdx.ApplicationAdapter;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.InputMultiplexer;
import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.Pixmap;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.graphics.glutils.FrameBuffer;
import com.badlogic.gdx.scenes.scene2d.Stage;

import java.util.ArrayList;
import java.util.Random;
import java.util.StringTokenizer;

import yio.tro.achikaps.game.GameController;
import yio.tro.achikaps.game.GameView;
import yio.tro.achikaps.game.GlobalStatistics;
import yio.tro.achikaps.game.WaitManager;
import yio.tro.achikaps.game.debug.DebugFlags;
import yio.tro.achikaps.game.game_objects.planets.CarryPriority;
import yio.tro.achikaps.game.loading.LoadingManager;
import yio.tro.achikaps.game.loading.campaign.LevelFactory;
import yio.tro.achikaps.game.loading.user_levels.levels.UlevHiddenManager;
import yio.tro.achikaps.game.save.CampaignProgressManager;
import yio.tro.achikaps.game.save.ProgressSyncEncoder;
import yio.tro.achikaps.game.save.SaveSystem;
import yio.tro.achikaps.menu.KeyboardManager;
import yio.tro.achikaps.menu.LanguagesManager;
import yio.tro.achikaps.menu.MenuControllerYio;
import yio.tro.achikaps.menu.MenuViewYio;
import yio.tro.achikaps.menu.scenes.SceneYio;
import yio.tro.achikaps.menu.scenes.Scenes;
import yio.tro.achikaps.stuff.AtlasLoader;
import yio.tro.achikaps.stuff.FrameBufferYio;
import yio.tro.achikaps.stuff.GraphicsYio;
import yio.tro.achikaps.stuff.RepeatYio;
import yio.tro.achikaps.stuff.SingleMessages;
import yio.tro.achikaps.stuff.StoreLinksYio;
import yio.tro.achikaps.stuff.factor_yio.FactorYio;

public class YioGdxGame extends ApplicationAdapter implements InputProcessor{

    public static PlatformType platformType;
	public static final Random random = new Random();
    public static final int INDEX_OF_LAST_LEVEL_FREE = 50;
	public static final int INDEX_OF_LAST_LEVEL_PRO = 150;
    public static long appLaunchTime;

	/**
	 * Screen size in pixels, read once in create and used for all layout and for flipping touch y.
	 */
	public int w,h;
	public SpriteBatch batch;
	public GameView gameView;
	static boolean screenVeryNarrow;
	public float backgroundHeight;
	TextureRegion debugPixel;

	/**
	 * When set, pause and resume skip their forwarding to the views and controllers.
	 */
	public boolean startedExitProcess;


	/**
	 * Checked before the menu and game on every touch event; the first active listener that
	 * returns true consumes the event.
	 */
	ArrayList<TouchListenerYio> touchListeners;
	public Stage stage;
	ArrayList<Float> debugValues;
     public GameController gameController;
	public MenuViewYio menuViewYio;
	public MenuControllerYio menuControllerYio;
     public InputMultiplexer inputMultiplexer;

	TextureRegion
			mainBackground,
			infoBackground,
			settingsBackground,
			pauseBackground,
			lastBackground,
			currentBackground;
	/**
	 * Set to true during generalInitialization, so the game starts on the menu; unpausing is
	 * delayed through readyToUnPause and timeToUnPause.
	 */
	public boolean gamePaused;
	public float pressX, pressY;
	ArrayList<BckElement> bckElements;
	TextureRegion[] bckTextures;
	RepeatYio<YioGdxGame> repeatMoveBckElements;
	RepeatYio<YioGdxGame> repeatResurrectElements;
	OnKeyReactions onKeyReactions;
	int currentBckElementIndex;
	long totalFrameCount;
	public LoadingManager loadingManager;
	FactorYio transitionFactor;
	int currentBackgroundIndex;
	public WaitManager waitManager;
	/**
	 * True for a touch that a listener or the menu consumed on touch down, so the drags of that
	 * touch never reach the game controller.
	 */
	boolean ignoreDrag;
	boolean alreadyShownErrorMessageOnce;
     public boolean readyToUnPause;
	long timeToUnPause;
	FactorYio splashFactor;
	public float splashOffset; // for splash screen
	public boolean splashVisible;
	boolean showDebugGraph;
	int splashCount;
	TextureRegion splashTexture;
     long lastTimeButtonPressed;
	SaveSystem saveSystem;
     FrameBuffer frameBuffer, screenshotBuffer;
	/**
	 * Stays false until the third render call finishes generalInitialization; move and render do
	 * nothing else until then.
	 */
	boolean loadedResources;


	@Override
	public void create () {
		loadedResources = false;
		splashCount = 0;
		batch = new SpriteBatch();
		loadTextures();
		w = Gdx.graphics.getWidth();
		h = Gdx.graphics.getHeight();
		pressX = w * 0.5f;
		pressY = h * 0.5f;
		// Starts above 2 so the first unpaused frame always renders fresh content into the frame
		// buffer instead of showing a stale one.
		frameSkipCount = 50;
		frameBuffer = FrameBufferYio.getInstance(Pixmap.Format.RGB565, Gdx.graphics.getWidth(), Gdx.graphics.getHeight(), true);
		screenshotBuffer = FrameBufferYio.getInstance(Pixmap.Format.RGB565, w, h, true);
		initDebugValues();
		initBckElements();
		touchListeners = new ArrayList<TouchListenerYio>();
		Gdx.gl.glClearColor(0, 0, 0, 1);
          waitManager = new WaitManager(this);
          stage = new Stage();
     }


    private void loadTextures() {
		splashTexture = GraphicsYio.loadTextureRegion("menu_backgrounds/splash.png", true);
		AtlasLoader atlasLoader = new AtlasLoader("menu/bck_elements/atlas_texture.png", "menu/bck_elements/atlas_structure.txt", false);
		bckTextures = new TextureRegion[4];
		for (int i = 0; i < bckTextures.length; i++) {
			bckTextures[i] = atlasLoader.getTexture("bg" + (i+1) + ".png");
		}
	}


	private void initBckElements() {
		currentBckElementIndex = 0;
		bckElements = new ArrayList<BckElement>();
		// A fixed pool of 25 elements that are recycled in round-robin order by getNextElement.
		for (int i = 0; i < 25; i++) {
			BckElement bckElement = new BckElement();
			bckElements.add(bckElement);
		}
		repeatMoveBckElements = new RepeatYio<YioGdxGame>(this, 5) {
			@Override
			public void performAction() {
				parent.moveBackgroundElements();
			}
		};
		repeatResurrectElements = new RepeatYio<YioGdxGame>(this, 10) {
			@Override
			public void performAction() {
				parent.resurrectRandomElement();
			}
		};
		// Warms up the animation so the menu already shows scattered elements. It moves elements
		// directly because moveBackgroundElements returns early while gamePaused is still false at
		// this point.
		for (int i = 0; i < 1000; i++) { // prerendering
			for (BckElement bckElement : bckElements) {
				bckElement.move();
			}
			repeatResurrectElements.move();
		}
	}


	private void initDebugValues() {
		showDebugGraph = false;
		debugPixel = GraphicsYio.loadTextureRegion("pixels/black_pixel.png", false);
		debugValues = new ArrayList<Float>();
		// With the flag off, only the pixel and an empty list are prepared. Otherwise up to 500
		// samples of a FactorYio appearing are recorded for renderDebugGraph to plot.
		if (!showDebugGraph) {
			return;
		}
		FactorYio debugFactor = new FactorYio();
		debugFactor.setValues(0, 0);
          debugFactor.appear(2, 1);
		int count = 500;
		while (debugFactor.hasToMove() && count > 0) {
			count --;
			debugValues.add(debugFactor.get());
               debugFactor.move();
          }
		say("factor steps: " + debugValues.size());
	}


	void generalInitialization() {
		appLaunchTime = System.currentTimeMillis();
		loadedResources = true;
		// Splash and backgrounds are laid out for a height of w times 1.666666. For example, w =
		// 1080 gives 1800, so h = 1920 exceeds 1802 and counts as very narrow, while h = 1800 does
		// not.
		backgroundHeight = w * 1.666666f;
		screenVeryNarrow = h > backgroundHeight + 2;
		if (screenVeryNarrow) {
			say("screen is very narrow");
		}
		loadBackgroundTextures();

		// Must exist before beginBackgroundChange(0) below, which restarts it.
		transitionFactor = new FactorYio();
		initSplash();

		Fonts.initFonts();
		GlobalStatistics.initialize();

		gamePaused = true;
		alreadyShownErrorMessageOnce = false;
		startedExitProcess = false;

		SceneYio.onGeneralInitialization();
		SingleMessages.load();
		OneTimeInfo.getInstance().load();

		// gameView is created after the controllers, and its blackPixel is read immediately
		// afterwards as the starting background, so this order matters.
		menuControllerYio = new MenuControllerYio(this);
		menuViewYio = new MenuViewYio(this);
		gameController = new GameController(this);
		saveSystem = new SaveSystem(gameController);
		gameView = new GameView(this);
		gameView.factorModel.destroy(1, 1); // initially we need to show simple base

		currentBackgroundIndex = -1;
		currentBackground = gameView.blackPixel;
		beginBackgroundChange(0);

		// This object is added before the Stage, so it sees every event first. Its touch handlers
		// always return false, so the Stage still receives touches, but keyDown and scrolled
		// return true and keep those events from the Stage.
		inputMultiplexer = new InputMultiplexer();
		inputMultiplexer.addProcessor(this);
		inputMultiplexer.addProcessor(stage);
		Gdx.input.setInputProcessor(inputMultiplexer);

		loadingManager = new LoadingManager(gameController);

		SoundManagerYio.loadSounds();
		MusicManager.getInstance().load();

          onKeyReactions = new OnKeyReactions(this);

		// Saved info is loaded after the singletons are initialized. The launch scene checks run
		// last because they read campaign progress and OneTimeInfo flags.
		initializeSingletons();
		loadSavedInfo();
		checkToShowSceneAtLaunch();
	}


	private void checkToShowSceneAtLaunch() {
		// Only the first two checks can end the chain, so at most one of those two scenes opens
		// per launch. The notification and spread-the-word checks run otherwise.
		if (checkForSceneAttraction()) return;
		if (checkForSteamPromo()) return;

		checkForSyncProgressPrompt();
		checkForIosReleaseNotification();


		checkToShowSceneSpreadTheWord();
	}


	/**
	 * Each launch prompt sets its OneTimeInfo flag and saves it before showing, so it appears once
	 * across launches.
	 */
	boolean checkForSteamPromo() {
		if (OneTimeInfo.getInstance().steamDrevepsina) return false;
		if (!LanguagesManager.isXmlExtensionValid()) return false;
		if (CampaignProgressManager.getInstance().getNumberOfCompletedLevels() < 20) return false;

		OneTimeInfo.getInstance().steamDrevepsina = true;
		OneTimeInfo.getInstance().save();
		Scenes.steamPromo.create();

		return true;
	}


	boolean checkToShowSceneSpreadTheWord() {
		if (OneTimeInfo.getInstance().spreadTheWord) return false;
		if (!LanguagesManager.isXmlExtensionValid()) return false;
		if (CampaignProgressManager.getInstance().getNumberOfCompletedLevels() < 90) return false;

		OneTimeInfo.getInstance().spreadTheWord = true;
		OneTimeInfo.getInstance().save();
		Scenes.spreadTheWord.create();

		return true;
	}


	private void checkForIosReleaseNotification() {
		if (platformType == PlatformType.ios) return;
		if (OneTimeInfo.getInstance().iosRelease) return;
		if (!LanguagesManager.isXmlExtensionValid()) return;
		// Shows only when 10 or more levels are completed or totalRealTime is at least 108000, and
		// never when platformType is ios.
		if (CampaignProgressManager.getInstance().getNumberOfCompletedLevels() < 10 && GlobalStatistics.totalRealTime < 108000) return;

		OneTimeInfo.getInstance().iosRelease = true;
		OneTimeInfo.getInstance().save();
		Scenes.notification.show("Now available on iOS");
	}


	private void checkForSyncProgressPrompt() {
		if (platformType == PlatformType.ios) return;
	}


	private void initializeSingletons() {
		KeyboardManager.initialize();
		CarryPriority.initialize(gameController);
		ProgressSyncEncoder.initialize();
		LevelFactory.initialize();
		UlevHiddenManager.initialize();
		StoreLinksYio.initialize();
	}


	private boolean checkForSceneAttraction() {
		if (OneTimeInfo.getInstance().psinaRelease) return false;
		if (!LanguagesManager.isXmlExtensionValid()) return false;
		// Both conditions must fail to skip. For example, 3 completed levels with totalRealTime
		// 200000 still shows the scene.
		if (CampaignProgressManager.getInstance().getNumberOfCompletedLevels() < 5 && GlobalStatistics.totalRealTime < 108000) return false;

		OneTimeInfo.getInstance().psinaRelease = true;
		OneTimeInfo.getInstance().save();
		Scenes.attraction.create();

		return true;
	}


	private void loadSavedInfo() {
		SettingsManager.getInstance().loadMainSettings();
		SettingsManager.getInstance().loadMoreSettings();

		CampaignProgressManager.getInstance(); // to create manager

		saveSystem.checkToSyncProAndFree();
	}


	private void initSplash() {
		splashVisible = true;
		splashFactor = new FactorYio();
		splashFactor.setValues(0, 0);
		splashFactor.appear(1, 3);
		splashOffset = w * 0.2f;
	}


	private void loadBackgroundTextures() {
		mainBackground = GraphicsYio.loadTextureRegion("menu_backgrounds/main_menu_background.png", true);
		infoBackground = GraphicsYio.loadTextureRegion("menu_backgrounds/info_background.png", true);
		settingsBackground = GraphicsYio.loadTextureRegion("menu_backgrounds/settings_background.png", true);
		pauseBackground = GraphicsYio.loadTextureRegion("menu_backgrounds/pause_background.png", true);
	}


	/**
	 * Acts only on an actual state change. Unpausing does not clear gamePaused here;
	 * checkToUnPause clears it later from move().
	 */
	public void setGamePaused(boolean paused) {
		if (paused && !gamePaused) {
			gamePaused = true;
               Fonts.gameFont.setColor(Color.BLACK);
			menuControllerYio.forceDyingElementsToEnd();
			gameController.onGamePaused();
		} else if (!paused && gamePaused) {
               unPauseAfterSomeTime();
			beginBackgroundChange(4);
               Fonts.gameFont.setColor(Color.BLACK);
          }
     }

	
	public void beginBackgroundChange(int backgroundID) {
		// A repeated request for background 4 is ignored, so calling it again during play does not
		// restart the fade. Any other ID restarts the fade even if unchanged.
		if (currentBackgroundIndex == backgroundID && backgroundID == 4) return;
		currentBackgroundIndex = backgroundID;
		lastBackground = currentBackground;
		// An ID outside 0 to 4 keeps currentBackground, but lastBackground is still overwritten
		// and the fade still restarts.
		switch (backgroundID) {
			case 0:
				currentBackground = mainBackground;
				break;
			case 1:
				currentBackground = infoBackground;
				break;
			case 2:
				currentBackground = settingsBackground;
				break;
			case 3:
				currentBackground = pauseBackground;
				break;
			case 4:
				currentBackground = gameView.blackPixel;
				break;
		}
		// Restarts transitionFactor, and renderMenuLayers blends currentBackground over
		// lastBackground until the factor reaches 1.
		transitionFactor.setValues(0.02, 0.01);
		transitionFactor.appear(3, 1);
	}


     public void move() {
		if (!loadedResources) return;
		totalFrameCount ++;

		if (splashVisible) moveSplash();
		transitionFactor.move();
          RefreshRateDetector.getInstance().move();

          // Runs before gameController.move, so an unpause that becomes due this frame already
          // moves the game in the same frame.
          checkToUnPause();
		gameView.moveFactors();
		waitManager.move();
		menuControllerYio.move();
		repeatMoveBckElements.move();

		if (!loadedResources) return;

		if (!gamePaused) {
               gameView.moveInsideStuff();
               gameController.move();

			// Logs only a warning; the game keeps moving even when its view is mostly hidden.
			if (gameView.factorModel.get() < 0.95) {
				say("game not paused but game view is not visible");
			}
		}

		stage.act();
     }


	private void checkToUnPause() {
		// Unpausing needs both the 100 ms delay set by unPauseAfterSomeTime and a game view that
		// fills the screen. Resetting currentTouchCount drops touches counted while paused, and
		// frameSkipCount = 10 forces a fresh frame-buffer render.
		if (readyToUnPause && System.currentTimeMillis() > timeToUnPause && gameView.coversAllScreen()) {
			gamePaused = false;
			readyToUnPause = false;
			gameController.currentTouchCount = 0;
               frameSkipCount = 10;
          }
     }


	private void moveSplash() {
		splashFactor.move();
		// The splash is hidden only when the factor reaches exactly 1.
		if (splashFactor.get() == 1) splashVisible = false;
	}


	private void moveBackgroundElements() {
		// Background elements animate only while the menu is showing.
		if (!gamePaused) return;
		for (BckElement bckElement : bckElements) {
			bckElement.move();
		}
		repeatResurrectElements.move();
	}


	private void logHowManyBckElementsAreVisible() {
		int count = 0;
		for (BckElement bckElement : bckElements) {
			if (bckElement.visible) count++;
		}
		System.out.println("" + count);
	}


	private void resurrectRandomElement() {
		// Picks a grid cell including the partial last one. For example, if w / BckElement.size is
		// 10.8, the cast gives 10 and nextInt(11) returns 0 to 10.
		int xi = random.nextInt((int) (w/BckElement.size) + 1);
		int yi = random.nextInt((int) (h/BckElement.size) + 1);
		BckElement nextElement = getNextElement();
		nextElement.resurrect(xi, yi);
	}


	private BckElement getNextElement() {
		// Returns elements in a cycle, so resurrecting always reuses the element touched longest
		// ago, whatever its current state.
		BckElement nextElement = bckElements.get(currentBckElementIndex);
		currentBckElementIndex ++;
		if (currentBckElementIndex >= bckElements.size()) {
			currentBckElementIndex = 0;
		}
		return nextElement;
	}


	void renderDebugValues() {
		batch.begin();
		batch.draw(gameView.whitePixel, 0, 0, w, h);
		renderDebugGraph(debugValues);
		batch.end();
	}


	public float normalDistributionFunction(double x, double mu, double sigma) {
		// Gaussian density. For example, x = mu and sigma = 1 gives 1 / sqrt(2π), about 0.3989.
		return (float) (Math.exp(-((x - mu) * (x - mu) / (2 * sigma * sigma))) / (sigma * Math.sqrt(2 * Math.PI)));
	}


	private ArrayList<Float> getListByArray(String stringFromFile) {
		// Splits on both comma and space characters, so "1, 2.5,3" yields [1.0, 2.5, 3.0]. A
		// non-numeric token makes Float.valueOf throw NumberFormatException.
		StringTokenizer st = new StringTokenizer(stringFromFile, ", ");
		ArrayList<Float> resultList = new ArrayList<Float>();
		while (st.hasMoreTokens()) {
			resultList.add(Float.valueOf(st.nextToken()));
		}
		return resultList;
	}


	private void renderDebugGraph(ArrayList<Float> arrayList) {
		int graphHalfHeight = (int) (h * 0.45);
		int midY = h/2;
		float px = w * 0.0075f;
		GraphicsYio.drawLine(batch, gameView.blackPixel, 0, midY, w, midY, px);
		GraphicsYio.drawLine(batch, gameView.blackPixel, 0, midY - graphHalfHeight, w, midY - graphHalfHeight, px);
		// Draws a dashed top line: 25 dashes, each 2% of the width, starting every 4% of the
		// width.
		for (int i = 0; i < 25; i++) {
			GraphicsYio.drawLine(batch, gameView.blackPixel, 0.04f*i*w, midY + graphHalfHeight, 0.04f*i*w+0.02f*w, midY + graphHalfHeight, px/2);
		}

		// Values are scaled by the list maximum, so the largest value touches the top line. For
		// example, with h = 1000 (half-height 450, midY 500), values [0, 0.5, 1] plot at y = 500,
		// 725 and 950.
		float maxElement = Yio.maxElement(arrayList);
		for (int i = 0; i < arrayList.size() - 1; i++) {
			float x1 = (float) i / arrayList.size() * w;
			float y1 = midY + graphHalfHeight * arrayList.get(i) / maxElement;
			float x2 = (float) (i+1) / arrayList.size() * w;
			float y2 = midY + graphHalfHeight * arrayList.get(i+1) / maxElement;
			GraphicsYio.drawLine(batch, gameView.blackPixel, x1, y1, x2, y2, px);
			batch.draw(debugPixel, x1-px/2, y1-px/2, px, px);
		}
	}


	private ArrayList<Float> getIntegratedList(ArrayList<Float> arrayList) {
		ArrayList<Float> resultList = new ArrayList<Float>();
		float accumulator = 0;
		// Running sum: [1, 2, 3] becomes [1, 3, 6].
		for (Float aFloat : arrayList) {
			accumulator += aFloat;
			resultList.add(accumulator);
		}
		return resultList;
	}

	
	private void drawBackground(TextureRegion background) {
		batch.begin();
		batch.draw(background, 0, 0, w, h);
		batch.end();
	}


	private void renderMenuLayersWhenNothingIsMoving() {
		Color batchColor = batch.getColor();
		// Forces full opacity in case an interrupted fade left the batch translucent.
		batch.setColor(batchColor.r, batchColor.g, batchColor.b, 1);

		drawBackground(currentBackground);
		renderBackgroundElements();
	}


	private void renderMenuLayersWhenUsualAnimation() {
		Color batchColor = batch.getColor();

		batch.setColor(batchColor.r, batchColor.g, batchColor.b, 1);
		// The old background is drawn opaque, and the new one is drawn on top with alpha equal to
		// transitionFactor, giving the cross-fade.
		drawBackground(lastBackground);

		float a = 0.0f;
		a += transitionFactor.get();
		batch.setColor(batchColor.r, batchColor.g, batchColor.b, a);
		drawBackground(currentBackground);

		renderBackgroundElements();

		menuViewYio.renderAll(false, true);
	}


	private void renderMenuLayers() {
		// When the fade is complete, the menu view is not drawn in this layer pass.
		if (transitionFactor.get() == 1) {
			renderMenuLayersWhenNothingIsMoving();
			return;
		}

		renderMenuLayersWhenUsualAnimation();
	}


	private void renderBackgroundElements() {
		batch.begin();
		Color c = batch.getColor();
		for (BckElement bckElement : bckElements) {
			if (!bckElement.visible) continue;
			if (gameView.factorModel.get() == 0) {
				batch.setColor(c.r, c.g, c.b, bckElement.alphaFactor.get() * 0.5f);
			} else {
				// While the game view appears, element alpha is capped by 1 - 5 × factorModel, so
				// elements vanish once factorModel reaches 0.2. For example, factorModel 0.1 caps
				// alpha at 0.5, which is halved to at most 0.25.
				batch.setColor(c.r, c.g, c.b, Math.min(bckElement.alphaFactor.get(), Math.max(0, 1f - gameView.factorModel.get()*5)) * 0.5f);
			}
			GraphicsYio.drawByRectangle(batch, bckTextures[bckElement.viewIndex], bckElement.viewPosition);
		}
		batch.setColor(c.r, c.g, c.b, 1);
		batch.end();
	}


     void renderInternals() {
		if (showDebugGraph) {
			renderDebugValues();
		}
		else {
			// Menu backgrounds are skipped once the game view covers the screen, since they would
			// be hidden anyway.
			if (!gameView.coversAllScreen()) {
				renderMenuLayers();
			}
			gameView.render();
			if (!gamePaused) {
				menuViewYio.renderAll(true, true);
			} else {
				menuViewYio.renderAll(true, false);
			}

			if (DebugFlags.showFpsInfo) {
				batch.begin();
				Fonts.gameFont.draw(batch, "" + Gdx.graphics.getFramesPerSecond() + " [" + RefreshRateDetector.getInstance().refreshRate + "]", w * 0.02f, Gdx.graphics.getHeight() - 10);
				batch.end();
			}
          }
     }

	private void renderSplashScreen() {
		batch.begin();
		// Centers a splash sized to w × 1.666666. For example, w = 1080 gives 1799, and h = 1920
		// gives difference = -121, so the image is drawn at y = 60.
		int splashHeight = (int) (w * 1.666666);
		int difference = splashHeight - h;
		batch.draw(splashTexture, 0, -difference/2, w, splashHeight);
		batch.end();
	}


     int frameSkipCount;
     @Override
     public void render() {
          Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);

		// Draws the splash for three frames; generalInitialization runs on the third, when
		// splashCount is 2, and sets loadedResources.
		if (!loadedResources) {
               renderSplashScreen();
			if (splashCount == 2) {
				generalInitialization();
			}
			splashCount++;
			return;
		}

		tryToMove();

		if (gamePaused) {
			renderInternals();
		} else {
               // On a slow frame (delta at least 0.025 s), rendering is skipped and the previous
               // buffer is reused, up to twice in a row. At a steady 0.04 s, frames are skip,
               // skip, render, repeating.
               if (Gdx.graphics.getDeltaTime() < 0.025 || frameSkipCount >= 2) {
                    frameSkipCount = 0;
                    frameBuffer.begin();
                    renderInternals();
                    frameBuffer.end();
               } else { // when laggy, must skip rendering of some frames
                    frameSkipCount++;
               }

			batch.begin();
			// Frame buffer textures are stored upside down relative to the batch, hence flipY =
			// true.
			batch.draw(
					frameBuffer.getColorBufferTexture(),
					0, 0, Gdx.graphics.getWidth(), Gdx.graphics.getHeight(),
					0, 0, Gdx.graphics.getWidth(), Gdx.graphics.getHeight(),
					false,
					true
			);
			batch.end();
          }
		if (splashVisible) renderSplash();
		stage.draw();
     }


	private void renderSplash() {
		batch.begin();
		Color splashBatchColor = batch.getColor();
		float alpha = splashBatchColor.a;
		// Fades the splash out while enlarging it by f on each side. For example, with
		// splashOffset 200 at factor 0.5, f = 100, so the splash is drawn 100 px past every edge
		// at alpha 0.5. The original alpha is then restored.
		batch.setColor(splashBatchColor.r, splashBatchColor.g, splashBatchColor.b, 1 - splashFactor.get());
		float f = splashOffset * splashFactor.get();
		batch.draw(splashTexture, -f, -f, w+2*f, h+2*f);
		batch.setColor(splashBatchColor.r, splashBatchColor.g, splashBatchColor.b, alpha);
		batch.end();
	}


	private void tryToMove() {
		try {
			move();
		} catch (Exception e) {
			if (!alreadyShownErrorMessageOnce) {
				e.printStackTrace();
				alreadyShownErrorMessageOnce = true;
				Scenes.exceptionReport.createReport(e);
			}
		}
	}


	public void addTouchListener(TouchListenerYio touchListenerYio) {
		Yio.addByIterator(touchListeners, touchListenerYio);
	}


	/**
	 * Renders the current scene into screenshotBuffer. The returned region wraps that buffer's own
	 * texture, so the next screenshot overwrites its pixels. The region is flipped because frame
	 * buffer textures are upside down.
	 */
	TextureRegion takeScreenshot() {
		screenshotBuffer.begin();
		renderInternals();
		Texture texture = screenshotBuffer.getColorBufferTexture();
		texture.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
		TextureRegion textureRegion = new TextureRegion(texture);
		screenshotBuffer.end();
		textureRegion.flip(false, true);
		return textureRegion;
	}


     void unPauseAfterSomeTime() {
          readyToUnPause = true;
          timeToUnPause = System.currentTimeMillis() + 100;
          return;
     }


	public static boolean isScreenNonStandard() {
		// Aspect is height over width. For example, 1920 / 1080 = 1.78 is non-standard, while 1280
		// / 800 = 1.6 is standard.
		double aspect = (float)Gdx.graphics.getHeight() / Gdx.graphics.getWidth();
		if (aspect < 1.51 || aspect > 1.7) return true;
		return false;
	}


	public static boolean isScreenVeryNarrow() {
		return screenVeryNarrow;
	}


	public void forceBackgroundChange() {
		transitionFactor.setValues(1, 0);
	}


	@Override
	public void pause() {
          super.pause();

		if (startedExitProcess) {
			return;
		}

		// The null checks cover pause and resume arriving before generalInitialization has created
		// these objects.
		if (gameView != null) gameView.onPause();
		if (menuControllerYio != null) menuControllerYio.onPause();
		if (gameController != null) gameController.onPause();
	}


	@Override
     public void resume() {
          super.resume();

		if (startedExitProcess) {
			return;
		}

		if (gameView != null) gameView.onResume();
		if (menuControllerYio != null) menuControllerYio.onResume();
		if (gameController != null) gameController.onResume();
     }


	public static void say(String whatToSay) {
		System.out.println(whatToSay);
	}


	public boolean isLevelLocked(int index) {
		return CampaignProgressManager.getInstance().isLevelLocked(index);
	}


	public boolean isLevelComplete(int index) {
		return CampaignProgressManager.getInstance().isLevelComplete(index);
	}


	/**
	 * Returns the free-tier constant 50, not INDEX_OF_LAST_LEVEL_PRO.
	 */
	public static int getIndexOfLastLevel() {
		return INDEX_OF_LAST_LEVEL_FREE;
	}


	@Override
	public boolean keyDown(int keycode) {
          onKeyReactions.keyDown(keycode);
		return true;
	}


	@Override
	public boolean keyUp(int keycode) {
		return false;
	}


	@Override
	public boolean keyTyped(char character) {
		return false;
	}


	@Override
	public boolean touchDown(int touchX, int touchY, int pointer, int button) {
		// ignoreDrag starts as true and is cleared in touchDownReaction only when neither a
		// listener nor the menu consumes the touch.
		ignoreDrag = true;
		pressX = touchX;
		// Stored in bottom-up coordinates, matching everything passed to the listeners, menu and
		// game.
		pressY = h - touchY;
		try {
			// Returns false on every path, so the Stage in the multiplexer still receives the
			// touch.
			if (touchDownReaction(touchX, touchY, pointer, button)) return false;
		} catch (Exception e) {
			if (!alreadyShownErrorMessageOnce) {
				e.printStackTrace();
				alreadyShownErrorMessageOnce = true;
				Scenes.exceptionReport.createReport(e);
			}
		}
		return false;
	}


	private boolean touchDownReaction(int touchX, int touchY, int pointer, int button) {
		for (TouchListenerYio touchListenerYio : touchListeners) {
			if (!touchListenerYio.isActive()) continue;
			if (touchListenerYio.touchDown(touchX, h - touchY)) return true;
		}

		if (!gameView.isInMotion()) {
			// The menu accepts touches only while the game view is not in motion and the
			// background fade is nearly finished, which blocks presses during transitions.
			if (transitionFactor.get() > 0.99) {
				if (menuControllerYio.touchDown(touchX, h - touchY, pointer, button)) {
                         lastTimeButtonPressed = System.currentTimeMillis();
                         return true;
                    }
			}
		}

		ignoreDrag = false;
		if (!gamePaused) {
			gameController.touchDown(touchX, Gdx.graphics.getHeight() - touchY, pointer, button);
		}

		return false;
	}


	@Override
	public boolean touchUp(int touchX, int touchY, int pointer, int button) {
		try {
			touchUpReaction(touchX, touchY, pointer, button);
		} catch (Exception e) {
			if (!alreadyShownErrorMessageOnce) {
				e.printStackTrace();
				alreadyShownErrorMessageOnce = true;
				Scenes.exceptionReport.createReport(e);
			}
		}

		return false;
	}


	private void touchUpReaction(int touchX, int touchY, int pointer, int button) {
		for (TouchListenerYio touchListenerYio : touchListeners) {
			if (!touchListenerYio.isActive()) continue;
			if (touchListenerYio.touchUp(touchX, h - touchY)) return;
		}

		// The menu receives every release that no listener consumed, even during play. The game
		// receives it only when unpaused and fully on screen.
		menuControllerYio.touchUp(touchX, h - touchY, pointer, button);

		if (!gamePaused && gameView.coversAllScreen()) {
			gameController.touchUp(touchX, h - touchY, pointer, button);
		}
	}


	@Override
	public boolean touchDragged(int touchX, int touchY, int pointer) {
		for (TouchListenerYio touchListenerYio : touchListeners) {
			if (!touchListenerYio.isActive()) continue;
			if (touchListenerYio.touchDrag(touchX, h - touchY)) return false;
		}

		menuControllerYio.touchDragged(touchX, h - touchY, pointer);

		// Drags of a touch that began on a listener or menu button are kept from the game through
		// ignoreDrag.
		if (!ignoreDrag && !gamePaused && gameView.coversAllScreen()) {
			gameController.touchDragged(touchX, h - touchY, pointer);
		}

		return false;
	}


	@Override
	public boolean mouseMoved(int screenX, int screenY) {
		return false;
	}


	@Override
	public boolean scrolled(float amountX, float amountY) {
		// Only vertical scroll is used, truncated to int, so a fractional amount such as 0.5
		// becomes 0.
		return scrolled((int)amountY);
	}


	public boolean scrolled(int amount) {
		if (menuControllerYio.onMouseWheelScrolled(amount)) {
			return true;
		}

		// The game receives the scroll once its view factor exceeds 0.1. The event is always
		// reported as consumed, so the Stage never sees scrolls.
		if (gameView.factorModel.get() > 0.1) {
			gameController.mouseWheelScroll(amount);
		}

		return true;
	}

	public SaveSystem getSaveSystem() {
		return saveSystem;
	}


}
