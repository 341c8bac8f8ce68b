package creative.tech.photopeshayari.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;
import android.widget.LinearLayout;

import creative.tech.photopeshayari.R;

/**
 * Button used as a key of a custom keyboard
 */
public class KeyboardButton extends Button
{
	//==========================================================================================
	/*
	 * Class Constructor
	 * 
	 * Purpose - Calls super class Button's constructor
	 * Inputs  - Context
	 */
	public KeyboardButton(Context context) 
	{
		super(context);
		
	}

	//==========================================================================================
	/* Class Constructor
	 * 
	 * Purpose - Calls super class Button's constructor
	 * Inputs  - Context
	 *         - AttributeSet
	 */
	public KeyboardButton(Context context, AttributeSet attrs) 
	{
		super(context, attrs);
		
	}

	//==========================================================================================
	/* Class Constructor
	 * 
	 * Purpose - Calls super class Button's constructor
	 * Inputs  - Context
	 *         - AttributeSet
	 *         - defStyle 
	 */
	public KeyboardButton(Context context, AttributeSet attrs, int defStyle) 
	{
		super(context, attrs, defStyle);
		
	}
	
	//==========================================================================================
	/*
	 * Purpose - Set LayoutParams for calling button (height is fixed at 60,
	 *           the second value is not used), key background and padding
	 * Inputs  - Integer
	 */
	public void setLayoutParams(int width, int layoutWeightValue) 
	{
		// Height is fixed at 60 pixels, not density-independent units, and layoutWeightValue is
		// ignored, so the key does not stretch by weight.
		setLayoutParams(new LinearLayout.LayoutParams(width, 60));
		
		// Background and padding are applied on every call, replacing any set earlier or from XML.
		setBackgroundResource(R.drawable.keyboard_btn);
		
		// Padding of one pixel per side keeps the label close to the key edge at the fixed
		// 60-pixel height.
		setPadding(1, 1, 1, 1);
	}
}
