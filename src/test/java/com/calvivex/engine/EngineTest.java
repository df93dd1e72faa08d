/*
 * Exercises engine pieces under Robolectric. Sprite and position sheets are parsed from inline XML
 * into maps. An explosion and a button are driven directly, and the explosion's quads are recorded
 * through a host GL. Screen size and overlap tests are checked under set device qualifiers. Before
 * each test, the device config, then a 480x800 mesh, then the sprite system are loaded. The
 * explosion test relies on the last of these by taking Sprite's graphic system.
 */
package com.calvivex.engine;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.Bitmap;
import android.view.MotionEvent;

import com.calvivex.engine.basesystem.graphic.Texture;
import com.calvivex.engine.basesystem.graphic.TextureCoor;
import com.calvivex.engine.component.Encounter;
import com.calvivex.engine.config.ConfigDevice;
import com.calvivex.engine.mesh.Mesh;
import com.calvivex.engine.object.baseobject.BaseObject;
import com.calvivex.engine.object.interfaceobject.Buttons;
import com.calvivex.engine.object.particlesystem.Explosion;
import com.calvivex.engine.resource.graphic.GraphicResource;
import com.calvivex.engine.resource.graphic.Sprite;
import com.calvivex.engine.resource.position.PositionResource;
import com.sollebex.host.HostGL;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Proxy;
import java.nio.FloatBuffer;
import java.util.HashMap;
import java.util.Set;
import java.util.TreeSet;

import javax.microedition.khronos.opengles.GL10;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
public class EngineTest {

	/**
	 * getBytes uses the platform charset, so every sheet written here stays plain ASCII.
	 */
	private static InputStream xml(String text) {
		return new ByteArrayInputStream(text.getBytes());
	}

	/**
	 * Tests with their own qualifiers reload ConfigDevice, and Mesh where they need it, after this
	 * has run.
	 */
	@Before
	public void screen() {
		ConfigDevice.onLoad(Robolectric.buildActivity(Activity.class).get(), ConfigDevice.PORTRAIT);
		Mesh.onInit(480, 800, false, false);
		Sprite.onInit(RuntimeEnvironment.getApplication(), true);
	}

	@Test
	public void readXmlGivesEachSpriteItsValuesAndTextureCoordinates() throws IOException {
		HashMap<String, String[]> values = new HashMap<String, String[]>();
		HashMap<String, TextureCoor> coords = new HashMap<String, TextureCoor>();
		// The sheet is 64x128 pixels. The unnamed root and the first sprite must leave "btn"
		// untouched.
		GraphicResource.readXML(xml("<sheet><sprite name=\"a\" x=\"0\" y=\"0\" width=\"8\" height=\"8\"/>"
				+ "<sprite name=\"btn\" x=\"16\" y=\"32\" width=\"48\" height=\"16\"/></sheet>"), values, coords, 64, 128);

		// Values are kept as the attribute strings, not parsed numbers.
		assertArrayEquals(new String[] { "16", "32", "48", "16" }, values.get("btn"));
		FloatBuffer[] handed = new FloatBuffer[1];
		// A dynamic proxy stands in for GL10 and returns null for every call. It keeps
		// glTexCoordPointer's fourth argument so the buffer TextureCoor hands over can be read
		// back.
		GL10 gl = (GL10) Proxy.newProxyInstance(GL10.class.getClassLoader(), new Class<?>[] { GL10.class },
				(proxy, method, args) -> {
					if (method.getName().equals("glTexCoordPointer"))
						handed[0] = (FloatBuffer) args[3];
					return null;
				});
		coords.get("btn").onDraw(gl);
		float[] corners = new float[8];
		// The buffer sits at position 0, so get reads all eight floats. For btn, left = 16/64 =
		// 0.25, top = 32/128 = 0.25, right = (16+48)/64 = 1 and bottom = (32+16)/128 = 0.375.
		handed[0].get(corners);
		// top left, bottom left, bottom right, top right, as Rectangle draws them
		assertArrayEquals(new float[] { 0.25f, 0.25f, 0.25f, 0.375f, 1f, 0.375f, 1f, 0.25f }, corners, 1e-6f);
	}

	@Test
	public void positionReadXmlGivesANameItsPlaceAndSize() throws IOException {
		HashMap<String, float[]> positions = new HashMap<String, float[]>();
		PositionResource.readXML(xml("<positions><position name=\"btn_play\" x=\"116\" y=\"520\" width=\"247\" height=\"62\"/>"
				+ "</positions>"), positions);

		assertArrayEquals(new float[] { 116, 520, 247, 62 }, positions.get("btn_play"), 0);
	}

	@Test
	public void explosionNamesEachParticleWithinItsTypesAndMovesThemOnceStarted() throws IOException {
		// The three sparks are read straight into the graphic system's own maps, and a blank 32x8
		// bitmap is stored as the "effects" texture. The test then expects every drawn particle to
		// be named spark1, spark2 or spark3, with each name appearing.
		GraphicResource graphics = Sprite.getGraphicSystem();
		GraphicResource.readXML(xml("<sheet><sprite name=\"spark1\" x=\"0\" y=\"0\" width=\"8\" height=\"8\"/>"
				+ "<sprite name=\"spark2\" x=\"8\" y=\"0\" width=\"8\" height=\"8\"/>"
				+ "<sprite name=\"spark3\" x=\"16\" y=\"0\" width=\"8\" height=\"8\"/></sheet>"),
				graphics.mParameter, graphics.mTextureCoor, 32, 8);
		graphics.mTexture.put("effects", new Texture(Bitmap.createBitmap(32, 8, Bitmap.Config.ARGB_8888)));
		Explosion explosion = new Explosion("spark", "effects", 8, 8, true, 30, 3);
		explosion.setPosition(240, 400);
		HostGL host = new HostGL(ConfigDevice.getHeightScreen());
		host.gl.glEnable(GL10.GL_TEXTURE_2D);

		// Before onStart, rendering draws nothing.
		explosion.onRender(host.gl);
		assertTrue(host.drawn.isEmpty());

		explosion.onStart();
		explosion.onRender(host.gl);
		Set<String> names = new TreeSet<String>();
		host.drawn.forEach(quad -> names.add(quad.name()));
		assertEquals(Set.of("spark1", "spark2", "spark3"), names);
		// Each particle's place is folded into one number, x + 1000*y, so a move along either axis
		// changes it unless the two changes cancel exactly.
		float[] before = new float[30];
		for (int i = 0; i < 30; i++)
			before[i] = explosion.getParticle()[i].getObject().getAttribute().getXVert()
					+ 1000 * explosion.getParticle()[i].getObject().getAttribute().getYVert();
		explosion.onUpdate();
		int moved = 0;
		for (int i = 0; i < 30; i++)
			if (before[i] != explosion.getParticle()[i].getObject().getAttribute().getXVert()
					+ 1000 * explosion.getParticle()[i].getObject().getAttribute().getYVert())
				moved++;
		// One update after onStart must move every one of the 30 particles.
		assertEquals(30, moved);
	}

	@Test
	public void aButtonActsOnReleaseAfterAPressInsideUnlessSlidOff() {
		Buttons button = new Buttons(116, 520, 247, 62, "mainmenu", "btn_play_normal", "btn_play_active");
		// These assertions take (200,300) as inside the button and (200,400) as outside it.
		MotionEvent inside = MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 200, 300, 0);
		MotionEvent outside = MotionEvent.obtain(0, 0, MotionEvent.ACTION_MOVE, 200, 400, 0);

		// A release with no press before it does nothing.
		assertFalse(button.onTouchUp(inside));
		assertTrue(button.onTouchDown(inside));
		// A press then a release inside acts once. The next release finds no press left, so it
		// does nothing.
		assertTrue(button.onTouchUp(inside));
		assertFalse(button.onTouchUp(inside));

		assertTrue(button.onTouchDown(inside));
		// Sliding off cancels the press, so the release that follows does nothing even though it
		// lands inside.
		assertFalse(button.onTouchMove(outside));
		assertFalse(button.onTouchUp(inside));
		// A press outside is refused.
		assertFalse(button.onTouchDown(outside));
	}

	/** A 1280x800 tablet in landscape keeps its width; its height leaves room for the system bar. */
	@Test
	@Config(qualifiers = "w1280dp-h800dp-land-mdpi")
	public void aLandscapeScreen1280WideIsTaken752High() {
		ConfigDevice.onLoad(Robolectric.buildActivity(Activity.class).get(), ConfigDevice.LANDSCAPE);

		assertEquals(1280, ConfigDevice.getWidthScreen(), 0);
		// 752 is 48 rows short of the 800-dp qualifier height.
		assertEquals(752, ConfigDevice.getHeightScreen(), 0);
	}

	/**
	 * The mesh of a small screen (MainActivity's full and zoomed mesh): x is scaled by 2/3, y by
	 * 3/4. A y converted with x's scale puts two overlapping objects apart.
	 */
	@Test
	@Config(qualifiers = "w320dp-h600dp-mdpi")
	public void encounterTellsOverlappingFromApartUnderAMeshWhoseScalesDiffer() {
		ConfigDevice.onLoad(Robolectric.buildActivity(Activity.class).get(), ConfigDevice.PORTRAIT);
		// With both flags on, an offset of 100 converts to different vertex distances on x and y.
		// That difference is what the asserts below rely on.
		Mesh.onInit(480, 800, true, true);
		assertNotEquals(Mesh.convertToVertX(100) - Mesh.getStartVertX(), Mesh.convertToVertY(100) - Mesh.getStartVertY());
		BaseObject upper = new BaseObject(0, 400, 100, 90, "ingame", "fire");
		// Height 90 gives spans 400..490 and 343..433, which share 33 units, while the x spans
		// 0..100 and 20..120 share 80. The third object's span 200..290 stops short of 400.
		BaseObject overlapping = new BaseObject(20, 343, 100, 90, "ingame", "fire");
		BaseObject apart = new BaseObject(20, 200, 100, 90, "ingame", "fire");
		Encounter encounter = new Encounter();

		assertTrue(encounter.isEncounter(upper, overlapping));
		// The check must give the same answer in either order.
		assertTrue(encounter.isEncounter(overlapping, upper));
		assertFalse(encounter.isEncounter(upper, apart));
	}
}
