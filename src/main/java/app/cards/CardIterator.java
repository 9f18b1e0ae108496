/*
 * Walks one of four source kinds by index, chosen by the int type: a Hand's three cards, a
 * PlayerRoster's players, a LazyList that is filled on demand, or a plain array. hasNext and next
 * both switch on type and share the public cursor idx, which next advances after each read. The
 * runtime class of the source must match type, or the casts throw ClassCastException.
 */
package app.cards;

import app.board.Player;
import app.board.PlayerRoster;

import com.google.android.gms.internal.ads.LazyList;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.NoSuchElementException;

// type selects the source: 0 a hand, 1 a player roster, 2 a LazyList, 3 an array
public final class CardIterator implements Iterator {
	
	/**
	 * The actual type of source must match type: Hand, PlayerRoster, LazyList or Object[].
	 */
	public final Object source;
	public int idx;
	public final int type;

	public CardIterator (Iterable collection,int t) {
		type=t;
		source=collection;
		idx=0;
	}
	
	@Override
	public boolean hasNext() {
		switch (type) {
		case 0: return idx<3;
		case 1: return idx<((ArrayList)((PlayerRoster)source).players).size();
		case 2: LazyList src=(LazyList)source; return idx<src.underlying.size() || src.elementSource.hasNext();
		}
		Object[] lst=(Object[])source;
		boolean result=   ( idx < lst.length);
		return result;
	}

	@Override
	public Object next() {
		Object result;
		switch (type) {
		case 0: result=(Card)((Hand)(source)).cards.get(idx++); break;
		case 1: result=(Player)((ArrayList)((PlayerRoster)(source)).players).get(idx++); break;
		case 2: LazyList src=(LazyList)source; 
				if (idx<src.underlying.size())
					result=src.underlying.get(idx++);
				else {
					// Once the cached elements run out, one element is pulled from elementSource
					// and appended to underlying, and the recursive call then returns it; later
					// iterators over the same LazyList read it from the cache.
					src.underlying.add(src.elementSource.next());
					result=this.next();
				}
				break;
		default:
			try {
				result=((Object[])source)[idx++]; 
			} catch (ArrayIndexOutOfBoundsException e) { 
				idx--;
				throw new NoSuchElementException(e.getMessage()); 
			}
			break;
		}
		return result;
	}

	@Override
	public void remove()  {
		switch(type) {
		case 0: throw new UnsupportedOperationException();
		case 1: throw new UnsupportedOperationException();
		case 2: throw new UnsupportedOperationException();
		}
		throw new UnsupportedOperationException("Operation is not supported for read-only collection");
	}

	public CardIterator (Object[] array) {
		type=3;
		source=array;
	}

}
