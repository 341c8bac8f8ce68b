/*
 * Holds fixed Strings as public static final fields for other code to read: a page URL, a package
 * name and an app name, social page links, and language labels.
 */
package creative.tech.photopeshayari.utility;

/*
 * Container class for fixed Strings
 */
public class Constants
{
	public static final String loadURL 			= "http://sample.example/home.html";
	public static final String packageName 		= "com.example.hindidictionary";
	public static final String appName 			= "Hindi Dictionary";
	public static final String facebookURL 		= "http://www.facebook.com/pages/Sample-Page/000000000000000";
	public static final String twitterURL 		= "https://twitter.com/sampledev";
	/**
	 * These two labels name the same language pair in opposite directions.
	 */
	public static final String LANGUAGE_1 		= "English-Hindi";
	public static final String LANGUAGE_2 		= "Hindi-English";
	public static final String ENG_FILIPIONO	= "eng_filipino_flag";


}
