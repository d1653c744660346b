/*
 * ArrayDeque that keeps each element once: add refuses a duplicate and returns false, while
 * addFirst and addLast move an existing element to that end.
 */
package dallelin.core.common;

import java.util.ArrayDeque;

public class UniqueDeque<E> extends ArrayDeque<E>
{
	@Override
	public boolean add(E element)
	{
		return !this.contains(element) ? super.add(element) : false;
	}

	@Override
	public void addFirst(E element)
	{
		if (this.contains(element))
			this.remove(element);

		super.addFirst(element);
	}

	@Override
	public void addLast(E element)
	{
		if (this.contains(element))
			this.remove(element);

		super.addLast(element);
	}
}
