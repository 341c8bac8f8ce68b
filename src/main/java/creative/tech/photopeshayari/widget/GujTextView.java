package creative.tech.photopeshayari.widget;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * TextView that displays its text in a Gujarati font
 */
public class GujTextView extends TextView
{
	String className 	= getClass().getName();
	Context context			  	= null;
	
	//==========================================================================================
	/* Class Constructor
	 * 
	 * Purpose - Initialize variables
	 * 			 Set the Gujarati font from assets
	 * Inputs  - Context
	 *         - AttributeSet
	 */
	public GujTextView(Context context, AttributeSet attr) 
	{
		// The call to super must come first, and the font set here replaces any typeface given in
		// the layout attributes.
		super(context, attr);
		
		this.context = context;
		
		// The font file loads from assets on every construction, so each view gets its own
		// Typeface; a missing asset file makes construction throw.
		setTypeface( Typeface.createFromAsset(context.getAssets(), "fonts/RaghuGujaratiSans.ttf"));
	}
	
	//==========================================================================================
	/*
	 * (non-Javadoc)
	 * @see android.widget.TextView#setTypeface(android.graphics.Typeface)
	 * 
	 * Purpose - Set custom typeface to calling view
	 * Inputs  - Typeface
	 */
	@Override
	public void setTypeface(Typeface tf) 
	{
		// Only passes the typeface through, so later calls can replace the Gujarati font.
		super.setTypeface(tf);
	}
	
	
}
