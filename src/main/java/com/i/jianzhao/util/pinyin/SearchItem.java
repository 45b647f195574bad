package com.i.jianzhao.util.pinyin;

import com.i.core.model.BaseType;

/**
 * Pairs an item with a Double score; dicValue is null until set.
 */
public class SearchItem<T> extends BaseType
{

	T		object;

	Double	dicValue;

	public Double getDicValue()
	{
		return dicValue;
	}

	public T getObject()
	{
		return object;
	}

	/**
	 * @param dicValue
	 *            the dicValue to set
	 */
	public void setDicValue(Double dicValue)
	{
		this.dicValue = dicValue;
	}

	/**
	 * @param object
	 *            the object to set
	 */
	public void setObject(T object)
	{
		this.object = object;
	}

}
