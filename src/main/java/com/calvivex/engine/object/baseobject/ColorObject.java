package com.calvivex.engine.object.baseobject;

import com.calvivex.engine.mainsystem.MaskObjectSystem;
import com.calvivex.engine.mesh.Mesh;

/**
 * A plain coloured quad with no texture, placed in mesh points like InterfaceObject. Type 2 is the
 * white splash background; any other type is the translucent black layer that dims what lies
 * behind a popup.
 */
public class ColorObject extends MaskObjectSystem {

	public ColorObject(float x, float y, float width, float height, int type) {
		super(Mesh.convertToVertX((int) x), Mesh.convertToVertY((int) y), Mesh
				.convertPointX((int) width), Mesh.convertPointY((int) height));
		if (type == 2)
			setColor(1, 1, 1, 1);
		else
			setColor(0, 0, 0, 0.6f);
	}
}
