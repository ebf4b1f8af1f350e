/*
 * Lottie JsonReader key set; selectName returns each key's position, 0 to 3.
 */
package app.schema;

import com.airbnb.lottie.parser.moshi.JsonReader;

public abstract class IndexKeys
{
	public static final JsonReader.Options keys = JsonReader.Options.of("nm", "ind", "ks", "hd");
}
