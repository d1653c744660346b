// Stand-in for Minecraft's NonNullList: a list that refuses null, fixed-size when made with a filler.
package net.minecraft.util;

import java.util.AbstractList;
import java.util.Arrays;
import java.util.List;

import org.apache.commons.lang3.Validate;

/**
 * remove is not overridden, so removing throws UnsupportedOperationException, while Minecraft's
 * list removes from its backing list.
 */
public class NonNullList<E> extends AbstractList<E>
{
	private final List<E> delegate;

	protected NonNullList(List<E> delegate)
	{
		this.delegate = delegate;
	}

	@SuppressWarnings("unchecked")
	public static <E> NonNullList<E> func_191197_a(int size, E fill)
	{
		Validate.notNull(fill);
		Object[] array = new Object[size];
		Arrays.fill(array, fill);
		return new NonNullList<>(Arrays.asList((E[]) array));
	}

	@Override
	public E get(int index)
	{
		return this.delegate.get(index);
	}

	@Override
	public E set(int index, E element)
	{
		return this.delegate.set(index, Validate.notNull(element));
	}

	@Override
	public void add(int index, E element)
	{
		this.delegate.add(index, Validate.notNull(element));
	}

	@Override
	public int size()
	{
		return this.delegate.size();
	}
}
