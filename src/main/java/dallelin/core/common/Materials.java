/*
 * Builds two shared Material constants through a small fluent builder. The builder starts from
 * fixed defaults, each setter overwrites one field and returns the same builder so calls chain,
 * and build() passes every field to the Material constructor. Setters may come in any order, since
 * only the values held when build() runs count.
 */
package dallelin.core.common;

import net.minecraft.block.material.Material;
import net.minecraft.block.material.MaterialColor;
import net.minecraft.block.material.PushReaction;

public class Materials
{
	/**
	 * Both constants use the same map color and PushReaction.IGNORE and differ only in the
	 * isOpaque flag.
	 */
	public static final Material IMMOVABLE_OPAQUE = new Builder(MaterialColor.field_151667_k).setPushReaction(PushReaction.IGNORE).isOpaque(true).build();
	public static final Material IMMOVABLE_TRANSLUCENT = new Builder(MaterialColor.field_151667_k).setPushReaction(PushReaction.IGNORE).isOpaque(false).build();

	/**
	 * Simple builder for {@link Material} instances.
	 */
	public static class Builder
	{
		private final MaterialColor color;
        private boolean isLiquid;
        private boolean isSolid;
        private boolean blocksMovement;
        private boolean isOpaque;
        private boolean isFlammable;
        private boolean isReplaceable;
        private PushReaction pushReaction;

        /**
         * Defaults describe a solid, opaque, movement-blocking material that is not liquid,
         * flammable or replaceable, with NORMAL push reaction.
         */
        public Builder(MaterialColor color)
        {
        	this.color = color;
        	this.isLiquid = false;
            this.isSolid = true;
            this.blocksMovement = true;
            this.isOpaque = true;
            this.isFlammable = false;
            this.isReplaceable = false;
            this.pushReaction = PushReaction.NORMAL;
        }

		public Builder isLiquid(boolean isLiquid)
		{
			this.isLiquid = isLiquid;
			return this;
		}

		public Builder isSolid(boolean isSolid)
		{
			this.isSolid = isSolid;
			return this;
		}

		public Builder blocksMovement(boolean blocksMovement)
		{
			this.blocksMovement = blocksMovement;
			return this;
		}

		public Builder isOpaque(boolean isOpaque)
		{
			this.isOpaque = isOpaque;
			return this;
		}

		public Builder isFlammable(boolean isFlammable)
		{
			this.isFlammable = isFlammable;
			return this;
		}

		public Builder isReplaceable(boolean isReplaceable)
		{
			this.isReplaceable = isReplaceable;
			return this;
		}

		public Builder setPushReaction (PushReaction reaction)
		{
			this.pushReaction = reaction;
			return this;
		}

		public Material build()
		{
			// Arguments must keep the constructor's order. The builder is not reset, so each call
			// returns a new Material from the current settings.
			return new Material(this.color, this.isLiquid, this.isSolid, this.blocksMovement, this.isOpaque, this.isFlammable, this.isReplaceable, this.pushReaction);
		}
	}
}
