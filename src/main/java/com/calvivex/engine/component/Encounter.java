/*
 * Tests two BaseObjects for axis-aligned box overlap in vertex units. Each box runs right from
 * getRealXVert by width times scaleX, and down from getRealYVert by height times scaleY, since y
 * shrinks going down. X is tested first and y only if x overlaps. isEncounterPro shrinks the
 * second box by margins given in points, and isEncounterExc shrinks both boxes; Mesh converts
 * those margins to vertex units. The fields only hold edge values between steps of one call.
 */
package com.calvivex.engine.component;

import com.calvivex.engine.mesh.Mesh;
import com.calvivex.engine.object.baseobject.BaseObject;

public class Encounter {
	private float object1X2;
	private float object1Y2;
	private float object2X2;
	private float object2Y2;

	public boolean isEncounter(BaseObject object1, BaseObject object2) {
		boolean isCollision = false;

		// x
		object1X2 = object1.getRealXVert() + object1.getWidthVert()
				* object1.getScaleX();
		object2X2 = object2.getRealXVert() + object2.getWidthVert()
				* object2.getScaleX();

		// Overlap holds if object1's left edge lies inside object2, its right edge does, or
		// object1 spans object2; the bounds are inclusive, so touching edges count. Example:
		// object1 0..0.5, object2 0.4..1; 0.5 lies in 0.4..1, so the second clause is true.
		if (((object1.getRealXVert() >= object2.getRealXVert()) && (object1
				.getRealXVert() <= object2X2))
				|| ((object1X2 >= object2.getRealXVert()) && (object1X2 <= object2X2))
				|| ((object1.getRealXVert() <= object2.getRealXVert()) && (object1X2 >= object2X2))) {
			// y
			object1Y2 = object1.getRealYVert() - object1.getHeightVert()
					* object1.getScaleY();
			object2Y2 = object2.getRealYVert() - object2.getHeightVert()
					* object2.getScaleY();

			// The same three cases on the downward axis. Example: object1 top 1 and bottom 0.5,
			// object2 top 0.8 and bottom 0.2; the first clause fails (1 > 0.8), but the bottom 0.5
			// lies between 0.8 and 0.2, so the result is true.
			if (((object1.getRealYVert() <= object2.getRealYVert()) && (object1
					.getRealYVert() >= object2Y2))
					|| ((object1Y2 <= object2.getRealYVert()) && (object1Y2 >= object2Y2))
					|| ((object1.getRealYVert() >= object2.getRealYVert()) && (object1Y2 <= object2Y2))) {
				isCollision = true;
			}
		}
		return isCollision;
	}

	public boolean isEncounterPro(BaseObject object1, BaseObject object2,
			float left, float top, float right, float bottom) {
		boolean isCollision = false;
		left = Mesh.convertPointX(left);
		right = Mesh.convertPointX(right);
		bottom = Mesh.convertPointY(bottom);
		top = Mesh.convertPointY(top);
		// x
		object1X2 = object1.getRealXVert() + object1.getWidthVert()
				* object1.getScaleX();
		// Subtracting right pulls object2's right edge in; left pushes its left edge in below. A
		// negative margin grows the box instead.
		object2X2 = object2.getRealXVert() + object2.getWidthVert()
				* object2.getScaleX() - right;

		if (((object1.getRealXVert() >= object2.getRealXVert() + left) && (object1
				.getRealXVert() <= object2X2))
				|| ((object1X2 >= object2.getRealXVert() + left) && (object1X2 <= object2X2))
				|| ((object1.getRealXVert() <= object2.getRealXVert() + left) && (object1X2 >= object2X2))) {
			// y
			object1Y2 = object1.getRealYVert() - object1.getHeightVert()
					* object1.getScaleY();
			// Adding bottom raises object2's bottom edge, and subtracting top lowers its top edge,
			// so both margins shrink the box vertically.
			object2Y2 = object2.getRealYVert() - object2.getHeightVert()
					* object2.getScaleY() + bottom;

			if (((object1.getRealYVert() <= object2.getRealYVert() - top) && (object1
					.getRealYVert() >= object2Y2))
					|| ((object1Y2 <= object2.getRealYVert() - top) && (object1Y2 >= object2Y2))
					|| ((object1.getRealYVert() >= object2.getRealYVert() - top) && (object1Y2 <= object2Y2))) {
				isCollision = true;
			}
		}
		return isCollision;
	}

	public boolean isEncounterExc(BaseObject object1, BaseObject object2,
			float left1, float top1, float right1, float bottom1, float left2,
			float top2, float right2, float bottom2) {
		boolean isCollision = false;
		left1 = Mesh.convertPointX(left1);
		right1 = Mesh.convertPointX(right1);
		bottom1 = Mesh.convertPointY(bottom1);
		top1 = Mesh.convertPointY(top1);

		left2 = Mesh.convertPointX(left2);
		right2 = Mesh.convertPointX(right2);
		bottom2 = Mesh.convertPointY(bottom2);
		top2 = Mesh.convertPointY(top2);
		// x
		object1X2 = object1.getRealXVert() + object1.getWidthVert()
				* object1.getScaleX() - right1;
		object2X2 = object2.getRealXVert() + object2.getWidthVert()
				* object2.getScaleX() - right2;

		if (((object1.getRealXVert() + left1 >= object2.getRealXVert() + left2) && (object1
				.getRealXVert() + left1 <= object2X2))
				|| ((object1X2 >= object2.getRealXVert() + left2) && (object1X2 <= object2X2))
				|| ((object1.getRealXVert() + left1 <= object2.getRealXVert() + left2) && (object1X2 >= object2X2))) {
			// y
			object1Y2 = object1.getRealYVert() - object1.getHeightVert()
					* object1.getScaleY() + bottom1;
			object2Y2 = object2.getRealYVert() - object2.getHeightVert()
					* object2.getScaleY() + bottom2;

			if (((object1.getRealYVert() - top1 <= object2.getRealYVert()
					- top2) && (object1.getRealYVert() - top1 >= object2Y2))
					|| ((object1Y2 <= object2.getRealYVert() - top2) && (object1Y2 >= object2Y2))
					|| ((object1.getRealYVert() - top1 >= object2.getRealYVert()
							- top2) && (object1Y2 <= object2Y2))) {
				isCollision = true;
			}
		}
		return isCollision;
	}

}
