package daltadex.dbsuper.client;

import java.util.ArrayList;
import java.util.List;

import com.mojang.blaze3d.matrix.MatrixStack;
import com.mojang.blaze3d.vertex.IVertexBuilder;

import net.minecraft.client.renderer.Matrix4f;
import net.minecraft.client.renderer.Quaternion;
import net.minecraft.client.renderer.Vector3f;
import net.minecraft.client.renderer.model.Model;

/**
 * A model part whose boxes, pivot and angles are open to the layers, which rebuild it for every hair piece and tail
 * segment. Sizes and the pivot are in pixels (1/16 of a block); angles in radians.
 */
public class ModelRendererDB {

	/** Each box as its two opposite corners: x0, y0, z0, x1, y1, z1. */
	public List<float[]> cubeList = new ArrayList<float[]>();
	public float rotationPointX, rotationPointY, rotationPointZ;
	public float rotateAngleX, rotateAngleY, rotateAngleZ;

	public ModelRendererDB(Model model) {
	}

	public void resetRot() {
		rotateAngleX = rotateAngleY = rotateAngleZ = 0;
	}

	public void setRotationPoint(float x, float y, float z) {
		rotationPointX = x;
		rotationPointY = y;
		rotationPointZ = z;
	}

	/** Adds a box from x, y, z of the given size, grown by delta on each side; a negative size grows the other way. */
	public void func_228301_a_(float x, float y, float z, float width, float height, float depth, float delta) {
		cubeList.add(new float[] {x - delta, y - delta, z - delta, x + width + delta, y + height + delta, z + depth + delta});
	}

	/** Draws every box as six quads, turned about the pivot by Z, then Y, then X, in the given colour. */
	public void func_228309_a_(MatrixStack mat, IVertexBuilder builder, int packedLight, int packedOverlay, float red, float green, float blue, float alpha) {
		mat.func_227860_a_();
		mat.func_227861_a_(rotationPointX / 16f, rotationPointY / 16f, rotationPointZ / 16f);
		mat.func_227863_a_(new Quaternion(new Vector3f(0, 0, 1), rotateAngleZ, false));
		mat.func_227863_a_(new Quaternion(new Vector3f(0, 1, 0), rotateAngleY, false));
		mat.func_227863_a_(new Quaternion(new Vector3f(1, 0, 0), rotateAngleX, false));
		Matrix4f pose = mat.func_227866_c_().func_227870_a_();
		for (float[] box : cubeList) {
			for (int axis = 0; axis < 3; axis++) {
				for (int side = 0; side < 2; side++) {
					for (int corner = 0; corner < 4; corner++) {
						int u = corner == 1 || corner == 2 ? 1 : 0;
						int v = corner / 2;
						float[] p = new float[3];
						p[axis] = box[side * 3 + axis];
						p[(axis + 1) % 3] = box[u * 3 + (axis + 1) % 3];
						p[(axis + 2) % 3] = box[v * 3 + (axis + 2) % 3];
						builder.func_227888_a_(pose, p[0] / 16f, p[1] / 16f, p[2] / 16f).func_227885_a_(red, green, blue, alpha).func_225583_a_(u, v).func_181675_d();
					}
				}
			}
		}
		mat.func_227865_b_();
	}
}
