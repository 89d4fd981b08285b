/*
 * One inventory slot: an item value and its count, each read from or written to a paired database
 * column.
 */
package com.altaren.trexhunt;

public class InventoryItemData {
	private int _item;
	private int _count;
	
	public void setItem(int item) {
		this._item = item;
	}
	
	public int getItem() {
		return _item;
	}
	
	public void setCount(int count) {
		this._count = count;
	}
	
	public int getCount() {
		return _count;
	}
}
