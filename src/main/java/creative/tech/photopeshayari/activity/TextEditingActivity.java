/*
 * Lets the user style one piece of shayari text and hands it back as a cropped bitmap. The text
 * comes in through BevafashayariActivity.shayari_text in onCreate, or later through the English or
 * Hindi entry screens that alert() launches and onActivityResult reads back. Tool rows switch
 * which option panel is visible, and the pickers, seek bars, radio group and checkbox restyle
 * et_text directly. Done renders et_text into textbitmap, crops it and finishes with RESULT_OK.
 * The chosen text, fonts, colours and bitmap live in static fields so other screens can read them
 * after this one closes.
 */
package creative.tech.photopeshayari.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Shader;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.annotation.IdRes;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.util.TypedValue;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.flask.colorpicker.ColorPickerView;
import com.flask.colorpicker.OnColorSelectedListener;
import com.flask.colorpicker.builder.ColorPickerClickListener;
import com.flask.colorpicker.builder.ColorPickerDialogBuilder;

import creative.tech.photopeshayari.R;
import creative.tech.photopeshayari.adapter.Font_adapter;
import creative.tech.photopeshayari.adapter.Font_adapterhindi;
import creative.tech.photopeshayari.model.Font;
import creative.tech.photopeshayari.model.Fonthindi;

import java.util.ArrayList;

public class TextEditingActivity extends AppCompatActivity {

    /**
     * Selects which font list textSizeLayout opens: 1 for Hindi, 0 for English. It starts at 1,
     * and the language buttons in alert() set it before the entry screen starts, so a cancelled
     * entry still switches the list.
     */
    int fontLanguage = 1;
    ImageView editButton, textSizeButton, colorButton, shadowButton, textStyleButton, shadowColorButton, primaryColorButton, secondaryColorButton;
    ImageView doneButton;
    LinearLayout editLayout, textSizeLayout, colorLayout, shadowLayout, textStyleLayout;
    /**
     * Last text returned by an entry screen; static so it outlives this activity.
     */
    public static String finaltext;
    SeekBar shadowSeekBar, alphaSeekBar, textSizeSeekBar;
    RadioGroup fontStyleGroup;
    RadioButton italicRadio, boldRadio, boldItalicRadio, normalRadio;
    public TextView et_text;
    CheckBox multicolorCheckBox;
    public static String typeface, typefacehindi;
    public static Typeface mtypeFace, mytypefacehindi;
    /**
     * Cropped render of et_text written on Done. It is static so the launching screen can read it
     * after finish(), and it is null when the render had no visible pixel.
     */
    public static Bitmap textbitmap;
    ArrayList<Font> fonts = new ArrayList<>();
    ArrayList<Fonthindi> hindiFonts = new ArrayList<>();

    /**
     * These static ints start at 0, a fully transparent colour, until a picker sets them; the
     * gradient and the shadow use whatever value is stored at the moment they are applied.
     */
    public static int primarycolor, secondarycolor, shadowcolor;
    RelativeLayout stylePanel, colorPanel, shadowPanel, textSizePanel;

    /**
     * Draws the view as it currently looks into a new ARGB bitmap of the same size. The view must
     * already be laid out, because Bitmap.createBitmap throws on a zero width or height.
     */
    public static Bitmap loadBitmapFromView(View v) {
        Bitmap b = Bitmap.createBitmap(v.getWidth(), v.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas c = new Canvas(b);
        v.draw(c);
        return b;
    }

    // Crops the bitmap to the bounds of its non-transparent pixels; null if fully transparent.
    Bitmap cropTransparent(Bitmap bitmap) {
        // minX and minY start past the last index and maxX and maxY start at -1, so the first
        // visible pixel sets all four bounds.
        int minX, minY, maxX, maxY;
        minX = bitmap.getWidth();
        minY = bitmap.getHeight();
        maxX = maxY = -1;

        for (int y = 0; y < bitmap.getHeight(); ++y) {
            for (int x = 0; x < bitmap.getWidth(); ++x) {
                int pixel = bitmap.getPixel(x, y);
                // Shifting the ARGB int right by 24 and masking the low byte gives alpha. Any
                // alpha above 0 counts as content, including a faint shadow edge.
                int alpha = pixel >> 24 & 0xff;
                if (alpha > 0) {
                    if (x < minX) minX = x;
                    if (x > maxX) maxX = x;
                    if (y < minY) minY = y;
                    if (y > maxY) maxY = y;
                }
            }
        }
        // Bounds that never moved mean no pixel was visible, and createBitmap would otherwise get
        // a width of 0.
        if ((maxX < minX) || (maxY < minY)) {
            return null;
        }
        // Bounds are inclusive, hence the +1: visible pixels from x=3 to x=7 give a width of 5.
        return Bitmap.createBitmap(bitmap, minX, minY, (maxX - minX) + 1, (maxY - minY) + 1);
    }

    /**
     * Shows the language choice. Each button dismisses the dialog, records fontLanguage and starts
     * the matching entry screen with request 11 (English) or 12 (Hindi); onActivityResult uses
     * that code to know which static text to read.
     */
    public void alert() {
        AlertDialog.Builder builder = new AlertDialog.Builder(TextEditingActivity.this);
        View dialogLayout = getLayoutInflater().inflate(R.layout.customedit_dailog, null);
        builder.setView(dialogLayout);
        Button hindi = dialogLayout.findViewById(R.id.btn_hindi);
        Button english = dialogLayout.findViewById(R.id.btn_english);
        ImageView cancle = dialogLayout.findViewById(R.id.Button_cancle_dailog);
        AlertDialog dialog = builder.create();
        hindi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                fontLanguage = 1;
                Intent toHindiEdittext = new Intent(TextEditingActivity.this, HindishayariActivity.class);
                startActivityForResult(toHindiEdittext, 12);


            }
        });
        english.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                fontLanguage = 0;
                dialog.dismiss();
                Intent toEnglishEdittext = new Intent(TextEditingActivity.this, EnglishshayariActivity.class);
                startActivityForResult(toEnglishEdittext, 11);

            }
        });
        dialog.show();
        // Taps outside and the back key no longer close the dialog, so only the three buttons do.
        dialog.setCancelable(false);
        cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                dialog.dismiss();
            }
        });


    }

    /**
     * Opens a colour wheel starting at opaque blue. Only OK applies the choice, storing it in
     * primarycolor and setting it as et_text's text colour; live selection and Cancel do nothing.
     */
    public void colorpikerprimary() {
        ColorPickerDialogBuilder.with(this).setTitle("Choose color").initialColor(0xFF0000FF).wheelType(ColorPickerView.WHEEL_TYPE.FLOWER).density(12)
                .setOnColorSelectedListener(new OnColorSelectedListener() {
                    @Override
                    public void onColorSelected(int selectedColor) {
                    }
                }).setPositiveButton("ok", new ColorPickerClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int selectedColor, Integer[] allColors) {
                primarycolor = selectedColor;
                et_text.setTextColor(primarycolor);
            }
        }).setNegativeButton("cancel", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
            }
        }).build().show();

    }

    /**
     * Same picker starting at green, but OK only stores secondarycolor. Nothing is repainted until
     * the multicolour checkbox is toggled, which reads it to build the gradient.
     */
    public void colorpikersecondary() {
        ColorPickerDialogBuilder.with(this).setTitle("Choose color").initialColor(0xFF00FF00).wheelType(ColorPickerView.WHEEL_TYPE.FLOWER).density(12)
                .setOnColorSelectedListener(new OnColorSelectedListener() {
                    @Override
                    public void onColorSelected(int selectedColor) {
                    }
                }).setPositiveButton("ok", new ColorPickerClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int selectedColor, Integer[] allColors) {
                secondarycolor = selectedColor;

            }
        }).setNegativeButton("cancel", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
            }
        }).build().show();

    }

    /**
     * On OK this stores shadowcolor and applies a shadow with a fixed radius of 20, which replaces
     * any radius set by the shadow seek bar until the bar is moved again.
     */
    public void colorpikershadow() {
        ColorPickerDialogBuilder.with(this).setTitle("Choose color").initialColor(0xFFFF0000).wheelType(ColorPickerView.WHEEL_TYPE.FLOWER).density(12)
                .setOnColorSelectedListener(new OnColorSelectedListener() {
                    @Override
                    public void onColorSelected(int selectedColor) {
                    }
                }).setPositiveButton("ok", new ColorPickerClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int selectedColor, Integer[] allColors) {
                shadowcolor = selectedColor;
                et_text.setShadowLayer(20.0f, 0.6f, 0.6f, shadowcolor);
            }
        }).setNegativeButton("cancel", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
            }
        }).build().show();
    }

    /**
     * Lists the English fonts. Tapping a row loads that asset as a Typeface, applies it to et_text
     * and closes the list; row i of the adapter and index i of fonts come from the same list.
     */
    public void englishdailog() {
        AlertDialog.Builder englishstyle = new AlertDialog.Builder(TextEditingActivity.this);
        View englishdailog = getLayoutInflater().inflate(R.layout.style_dailog, null);
        englishstyle.setTitle("ENGLISH STYLE");
        ListView listView = englishdailog.findViewById(R.id.style_list);
        englishstyle.setView(englishdailog);
        AlertDialog alertDialog = englishstyle.create();
        // The list is refilled before each showing, and the clear() inside keeps repeated openings
        // from piling up duplicates.
        fontmodel();
        Font_adapter adapter = new Font_adapter(this, fonts);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                typeface = fonts.get(i).getTypeface();
                mtypeFace = Typeface.createFromAsset(getAssets(), typeface);
                et_text.setTypeface(mtypeFace);
                alertDialog.dismiss();
            }
        });
        alertDialog.show();
    }

    /**
     * Each entry pairs the app_name string with an asset file name; the file name is what the
     * picker later passes to createFromAsset.
     */
    public void fontmodel() {
        fonts.clear();
        fonts.add(new Font(getResources().getString(R.string.app_name), "PTN57F.ttf"));
        fonts.add(new Font(getResources().getString(R.string.app_name), "Action_Man_Bold.ttf"));
        fonts.add(new Font(getResources().getString(R.string.app_name), "Action_Man_Bold_Italic.ttf"));
        fonts.add(new Font(getResources().getString(R.string.app_name), "Action_Man_Italic.ttf"));
        fonts.add(new Font(getResources().getString(R.string.app_name), "Asar-Regular.ttf"));
    }

    public void fontmodelhindi() {
        hindiFonts.clear();
        hindiFonts.add(new Fonthindi(getResources().getString(R.string.app_name1), "Khand-Regular.ttf"));
        hindiFonts.add(new Fonthindi(getResources().getString(R.string.app_name1), "Modak-Regular.ttf"));
        hindiFonts.add(new Fonthindi(getResources().getString(R.string.app_name1), "GIST-DVOTKishor.TTF"));
        hindiFonts.add(new Fonthindi(getResources().getString(R.string.app_name1), "GIST-DVOTMohini.ttf"));
        hindiFonts.add(new Fonthindi(getResources().getString(R.string.app_name1), "AJAY_NO5.TTF"));
        hindiFonts.add(new Fonthindi(getResources().getString(R.string.app_name1), "AMANBI.TTF"));
    }

    /**
     * Hindi counterpart of englishdailog: it fills hindiFonts and stores the pick in typefacehindi
     * and mytypefacehindi.
     */
    public void hindidailog() {
        AlertDialog.Builder hindistyle = new AlertDialog.Builder(TextEditingActivity.this);
        View hindidailog = getLayoutInflater().inflate(R.layout.style_dailog, null);
        ListView listView = hindidailog.findViewById(R.id.style_list);
        hindistyle.setView(hindidailog);
        AlertDialog alertDialog = hindistyle.create();
        alertDialog.setTitle("HINDI STYLE");
        fontmodelhindi();
        Font_adapterhindi adapterhindi = new Font_adapterhindi(this, hindiFonts);
        listView.setAdapter(adapterhindi);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                typefacehindi = hindiFonts.get(i).getTypeface();
                mytypefacehindi = Typeface.createFromAsset(getAssets(), typefacehindi);
                et_text.setTypeface(mytypefacehindi);
                alertDialog.dismiss();
            }
        });
        alertDialog.show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request 11 came from the English screen and 12 from the Hindi one. Each screen leaves
        // its text in its own static field, which is copied into finaltext and shown; a cancelled
        // result leaves the text as it was.
        if (resultCode == RESULT_OK && requestCode == 11) {
            finaltext = EnglishshayariActivity.et_english;
            et_text.setText(finaltext);
        } else if (resultCode == RESULT_OK && requestCode == 12) {
            finaltext = HindishayariActivity.et_hindi;
            et_text.setText(finaltext);
        } else {
            return;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_text_editing);
        editLayout = findViewById(R.id.ll_add_edit);
        textSizeLayout = findViewById(R.id.ll_add_textsize);
        colorLayout = findViewById(R.id.ll_add_color);
        shadowLayout = findViewById(R.id.ll_add_shadow);
        textStyleLayout = findViewById(R.id.ll_add_textstyle);

        // The language dialog opens at once only when the image editor has set this flag to 1.
        if (ImageEditingActivity.flagedailog == 1) {
            alert();
        }

        editButton = findViewById(R.id.add_edit);
        textSizeButton = findViewById(R.id.add_textsize);
        colorButton = findViewById(R.id.add_color);
        shadowButton = findViewById(R.id.add_shadow);
        textStyleButton = findViewById(R.id.add_textstyle);
        shadowColorButton = findViewById(R.id.add_color_shadow);
        primaryColorButton = findViewById(R.id.add_color_primary);
        secondaryColorButton = findViewById(R.id.add_color_secondary);
        multicolorCheckBox = findViewById(R.id.tv_multicolor);
        ImageView closeButton = findViewById(R.id.Button_cancle);
        textSizePanel = findViewById(R.id.rl_t_fsize);
        shadowPanel = findViewById(R.id.rl_t_shadow);
        stylePanel = findViewById(R.id.rl_t_style);
        colorPanel = findViewById(R.id.rl_t_color);
        fontStyleGroup = findViewById(R.id.rg1);
        normalRadio = findViewById(R.id.rb_normal);
        italicRadio = findViewById(R.id.rb_italic);
        boldRadio = findViewById(R.id.rb_bold);
        boldItalicRadio = findViewById(R.id.rb_bolditalic);
        et_text = findViewById(R.id.et_text);
        doneButton = findViewById(R.id.btn_done);
        alphaSeekBar = findViewById(R.id.f_coloralpha_seek);
        shadowSeekBar = findViewById(R.id.f_shadow_seek);
        textSizeSeekBar = findViewById(R.id.f_size_seek);

        // The starting text is whatever the shayari list screen last stored in the shared static
        // field.
        et_text.setText(BevafashayariActivity.shayari_text);

        // Alpha runs from 0 to 255 and starts at full. Progress is set before the listener is
        // attached, so the text is not touched at start-up.
        alphaSeekBar.setMax(255);
        alphaSeekBar.setProgress(255);
        alphaSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int i, boolean b) {
                // Maps progress to view alpha: 255 gives 1.0, 128 gives about 0.50 and 0 hides the
                // text.
                et_text.setAlpha(1.0f * i / 255.0f);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
        // Both bars are positioned before their listeners exist, so these starting values leave
        // the text unchanged until the user drags.
        shadowSeekBar.setProgress(10);
        textSizeSeekBar.setProgress(20);
        textSizeSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int i, boolean b) {
                // Progress is used directly as a size in pixels, not sp: progress 20 gives 20 px
                // text regardless of screen density.
                et_text.setTextSize(TypedValue.COMPLEX_UNIT_PX, i * 1.0f);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
        // colorButton and primaryColorButton both open the primary picker.
        colorButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                colorpikerprimary();
            }
        });
        shadowColorButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                colorpikershadow();
            }
        });
        primaryColorButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                colorpikerprimary();
            }
        });
        secondaryColorButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                colorpikersecondary();
            }
        });
        multicolorCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                // Without the shader the paint's own text colour shows again.
                if (b) {
                    // The gradient runs top to bottom over et_text's current height using the
                    // colours stored right now. Colours picked later do not reach it until the box
                    // is toggled off and on.
                    et_text.getPaint().setShader(new LinearGradient(0, 0, 0, et_text.getHeight(), primarycolor, secondarycolor, Shader.TileMode.CLAMP));
                } else {
                    et_text.getPaint().setShader(null);
                }
                // The shader is set on the paint directly, so the view has to be asked to redraw.
                et_text.invalidate();
            }
        });
        shadowSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int i, boolean b) {
                // The blur radius is a fifth of the progress: 10 gives 2.0 and 50 gives 10.0,
                // while the offset stays 0.6 px each way.
                float blur = (i * 0.2f);
                et_text.setShadowLayer(blur, 0.6f, 0.6f, shadowcolor);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
        // Both the edit row and the text itself reopen the language dialog.
        editLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                alert();
            }
        });
        et_text.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                alert();
            }
        });
        doneButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Clearing the background and hiding the cursor leaves only the text and its
                // shadow non-transparent, so cropTransparent can trim to them.
                et_text.setBackgroundColor(Color.TRANSPARENT);
                et_text.setCursorVisible(false);
                textbitmap = loadBitmapFromView(et_text);
                textbitmap = cropTransparent(textbitmap);
                // The result carries no data; the caller reads textbitmap.
                setResult(RESULT_OK);
                finish();

            }
        });
        // Shows only the style panel; each tool row hides the other three panels the same way.
        textStyleLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                colorPanel.setVisibility(View.GONE);
                textSizePanel.setVisibility(View.GONE);
                stylePanel.setVisibility(View.VISIBLE);
                shadowPanel.setVisibility(View.GONE);
            }
        });

        fontStyleGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, @IdRes int i) {
                // Each style is applied to the current typeface, so the chosen font is kept.
                int id = fontStyleGroup.getCheckedRadioButtonId();
                if (id == R.id.rb_italic) {
                    et_text.setTypeface(et_text.getTypeface(), Typeface.ITALIC);
                } else if (id == R.id.rb_bold) {
                    et_text.setTypeface(et_text.getTypeface(), Typeface.BOLD);
                } else if (id == R.id.rb_bolditalic) {
                    et_text.setTypeface(et_text.getTypeface(), Typeface.BOLD_ITALIC);
                } else if (id == R.id.rb_normal) {
                    // Normal goes through Typeface.create, which builds the NORMAL style of the
                    // current typeface's family.
                    et_text.setTypeface(Typeface.create(et_text.getTypeface(), Typeface.NORMAL));
                } else {
                    // Any other id, such as -1 when the group is cleared, leaves the typeface
                    // unchanged.
                    return;
                }
            }
        });
        // Close finishes without setResult, so the caller gets RESULT_CANCELED and textbitmap
        // keeps its previous value.
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        shadowLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                textSizePanel.setVisibility(View.GONE);
                stylePanel.setVisibility(View.GONE);
                colorPanel.setVisibility(View.GONE);
                shadowPanel.setVisibility(View.VISIBLE);
            }
        });
        colorLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                textSizePanel.setVisibility(View.GONE);
                stylePanel.setVisibility(View.GONE);
                shadowPanel.setVisibility(View.GONE);
                colorPanel.setVisibility(View.VISIBLE);
            }
        });

        textStyleLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                textSizePanel.setVisibility(View.GONE);
                shadowPanel.setVisibility(View.GONE);
                colorPanel.setVisibility(View.GONE);
                stylePanel.setVisibility(View.VISIBLE);

            }
        });
        // Besides showing the size panel, this row opens the font list for the current
        // fontLanguage; any other value opens nothing.
        textSizeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                stylePanel.setVisibility(View.GONE);
                shadowPanel.setVisibility(View.GONE);
                colorPanel.setVisibility(View.GONE);
                textSizePanel.setVisibility(View.VISIBLE);
                if (fontLanguage == 1) {
                    hindidailog();
                } else if (fontLanguage == 0) {
                    englishdailog();
                }

            }
        });
    }
}
