// Stand-in for Minecraft's Entity: world, position, look, box, name, UUID and messages, as far as this mod uses them.
package net.minecraft.entity;

import java.util.UUID;

import net.minecraft.util.SoundCategory;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.RayTraceContext;
import net.minecraft.util.math.RayTraceResult;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.StringTextComponent;
import net.minecraft.world.World;

public class Entity
{
	public World field_70170_p;
	public double field_70169_q;
	public double field_70167_r;
	public double field_70166_s;
	public float field_70177_z;
	public float field_70125_A;
	protected UUID field_96093_i = UUID.randomUUID();
	protected float width = 0.6F;
	protected float height = 1.8F;
	private double x, y, z;
	private final Vector3d motion = new Vector3d(0, 0, 0);
	private boolean sneaking;

	public Entity(EntityType<?> type, World world)
	{
		this.field_70170_p = world;
	}

	public World func_130014_f_()
	{
		return this.field_70170_p;
	}

	public void func_70107_b(double x, double y, double z)
	{
		this.field_70169_q = this.x = x;
		this.field_70167_r = this.y = y;
		this.field_70166_s = this.z = z;
	}

	public double func_226277_ct_()
	{
		return this.x;
	}

	public double func_226278_cu_()
	{
		return this.y;
	}

	public double func_226281_cx_()
	{
		return this.z;
	}

	public double func_70092_e(double x, double y, double z)
	{
		double dx = this.x - x, dy = this.y - y, dz = this.z - z;
		return dx * dx + dy * dy + dz * dz;
	}

	public float func_70047_e()
	{
		return this.height * 0.85F;
	}

	public Vector3d func_70676_i(float partialTicks)
	{
		// partialTicks is ignored; Minecraft blends in the previous rotation.
		float yaw = -this.field_70177_z * ((float)Math.PI / 180F) - (float)Math.PI;
		float pitch = -this.field_70125_A * ((float)Math.PI / 180F);
		double horizontal = -Math.cos(pitch);
		return new Vector3d(Math.sin(yaw) * horizontal, Math.sin(pitch), Math.cos(yaw) * horizontal);
	}

	public RayTraceResult func_213324_a(double distance, float partialTicks, boolean fluids)
	{
		Vector3d start = new Vector3d(this.x, this.y + func_70047_e(), this.z);
		Vector3d look = func_70676_i(partialTicks);
		Vector3d end = start.func_72441_c(look.field_72450_a * distance, look.field_72448_b * distance, look.field_72449_c * distance);
		return this.field_70170_p.func_217299_a(new RayTraceContext(start, end, RayTraceContext.BlockMode.OUTLINE, fluids ? RayTraceContext.FluidMode.ANY : RayTraceContext.FluidMode.NONE, this));
	}

	public AxisAlignedBB func_174813_aQ()
	{
		double half = this.width / 2D;
		return new AxisAlignedBB(this.x - half, this.y, this.z - half, this.x + half, this.y + this.height, this.z + half);
	}

	public boolean func_70067_L()
	{
		return false;
	}

	public Vector3d func_213322_ci()
	{
		// Nothing in this stub sets the motion, so it stays zero.
		return this.motion;
	}

	public boolean func_225608_bj_()
	{
		return this.sneaking;
	}

	public boolean func_213453_ef()
	{
		return this.sneaking;
	}

	public void func_226284_e_(boolean sneaking)
	{
		this.sneaking = sneaking;
	}

	public UUID func_110124_au()
	{
		return this.field_96093_i;
	}

	public ITextComponent func_200200_C_()
	{
		// The name is the Java class's simple name, not the entity type's name as in Minecraft.
		return new StringTextComponent(getClass().getSimpleName());
	}

	public ITextComponent func_145748_c_()
	{
		// No team colouring or hover text is added, unlike Minecraft.
		return func_200200_C_();
	}

	public SoundCategory func_184176_by()
	{
		return SoundCategory.NEUTRAL;
	}

	public void func_145747_a(ITextComponent message, UUID sender)
	{
	}
}
