package app.schema;

import W2.ot;

/**
 * Created once when the class loads; every reader shares this one instance.
 */
public abstract class ViewKeys
{
	public static final ot keys = ot.K("nm", "c", "o", "fillEnabled", "r", "hd");
}
