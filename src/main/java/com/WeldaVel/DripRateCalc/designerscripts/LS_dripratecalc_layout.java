/*
 * Computes absolute positions and sizes for a one-screen calculator form from the screen width and
 * height in pixels, and writes them straight onto views looked up by name in the supplied map.
 * Every name used must be in the map: a missing key yields null and the following .vw access
 * throws NullPointerException. Spacing values are derived once as percentages of width or height
 * and reused for each row, so all seven input rows share the same three columns. Rows are stacked
 * top to bottom, with each panel's top computed from the panel placed just before it, so the
 * statements must run in their written order.
 */
package com.WeldaVel.DripRateCalc.designerscripts;

/**
 * Has no fields or instance state; its only member is the static LS_general, which receives the
 * whole view map, the screen size and a scale factor that here only multiplies zero tops.
 */
public class LS_dripratecalc_layout{
// Lays out the input rows, the calculate/reset buttons and the drop-factor radio buttons relative to the screen size.
public static void LS_general(java.util.LinkedHashMap<String,anywheresoftware.b4a.keywords.LayoutBuilder.ViewWrapperAndAnchor> views,int width,int height,float scale) {
anywheresoftware.b4a.keywords.LayoutBuilder.setScaleRate(0.3);
// Applies the library's scaling to every view in the map before any explicit placement. The
// setLeft, setTop, setWidth and setHeight calls that follow replace whatever this produced for
// those properties, while any property never set below, such as the radio buttons' heights, keeps
// its scaled value.
anywheresoftware.b4a.keywords.LayoutBuilder.scaleAll(views);
(views.get("pnl_values").vw).setLeft((int)((0d / 100 * width)));
(views.get("pnl_values").vw).setWidth((int)((((100d / 100 * width) - ((0d / 100 * width)) + ((0d / 100 * width)) / 1d))));
(views.get("pnl_values").vw).setTop((int)((0d / 100 * height)));
(views.get("pnl_values").vw).setHeight((int)((((100d / 100 * height) - ((0d / 100 * height)) + ((0d / 100 * height)) / 1d))));
// Vertical gap between rows, 1.5% of height, which is 19.2 on a 1280-pixel-tall screen. Like every
// gen_ value it is kept as a string and parsed back with Double.parseDouble at each use, and the
// int casts at the setters drop the fraction.
String gen_ypadding=anywheresoftware.b4a.BA.NumberToString((1.5d / 100 * height));
// Left margin of the first column, 2.5% of width, which is 18 on a 720-pixel-wide screen.
String gen_padding=anywheresoftware.b4a.BA.NumberToString((2.5d / 100 * width));
// Gap between adjacent columns, 3% of width, which is 21.6 for width 720.
String gen_padding2=anywheresoftware.b4a.BA.NumberToString((3d / 100 * width));
String gen_btnwidth=anywheresoftware.b4a.BA.NumberToString((26d / 100 * width));
// One shared height for each row panel and for the button, edit field and third-column view inside
// it: 8% of height, which is 102.4 for height 1280.
String gen_rowheight=anywheresoftware.b4a.BA.NumberToString((8d / 100 * height));
// Width of each edit field in the second column, 30% of width, which is 216 for width 720.
String gen_edtwidth=anywheresoftware.b4a.BA.NumberToString((30d / 100 * width));
// Width of the third-column spinner or label, 32% of width. The columns add up to 2.5 + 26 + 3 +
// 30 + 3 + 32 = 96.5% of width, leaving about 3.5% empty on the right.
String gen_spnwidth=anywheresoftware.b4a.BA.NumberToString((32d / 100 * width));
(views.get("pnldrugamt").vw).setTop((int)(Double.parseDouble(gen_ypadding)));
(views.get("pnldrugamt").vw).setLeft((int)((0d / 100 * width)));
(views.get("pnldrugamt").vw).setWidth((int)((((100d / 100 * width) - ((0d / 100 * width)) + ((0d / 100 * width)) / 1d))));
(views.get("pnldrugamt").vw).setHeight((int)(Double.parseDouble(gen_rowheight)));
(views.get("btndrugamt").vw).setTop((int)((0d * scale)));
(views.get("btndrugamt").vw).setLeft((int)(Double.parseDouble(gen_padding)));
(views.get("btndrugamt").vw).setWidth((int)(Double.parseDouble(gen_btnwidth)));
(views.get("btndrugamt").vw).setHeight((int)(Double.parseDouble(gen_rowheight)));
// The second-column x is measured from the drug-amount button after it has been placed, so these
// lines must follow its setLeft and setWidth.
int pos1=(views.get("btndrugamt").vw).getLeft();
double pos2=(views.get("btndrugamt").vw).getWidth();
String gen_leftprevwidth=anywheresoftware.b4a.BA.NumberToString((pos1+pos2+Double.parseDouble(gen_padding2)));
(views.get("edtdrugamt").vw).setTop((views.get("btndrugamt").vw).getTop());
(views.get("edtdrugamt").vw).setLeft((int)(Double.parseDouble(gen_leftprevwidth)));
(views.get("edtdrugamt").vw).setWidth((int)(Double.parseDouble(gen_edtwidth)));
(views.get("edtdrugamt").vw).setHeight((int)(Double.parseDouble(gen_rowheight)));
// The third-column x is measured from the drug-amount edit field once it is placed, and it is
// reused for the spinners and labels of every row.
int pos1b=(views.get("edtdrugamt").vw).getLeft();
double pos2b=(views.get("edtdrugamt").vw).getWidth();
// For width 720 this is 226 + 216 + 21.6 = 463.6, truncated to 463, so a 230-pixel third-column
// view ends at 693, inside the 720-pixel screen.
String gen_leftprevwidthb=anywheresoftware.b4a.BA.NumberToString((pos1b+pos2b+Double.parseDouble(gen_padding2)));
(views.get("spndrugamt").vw).setTop((views.get("btndrugamt").vw).getTop());
(views.get("spndrugamt").vw).setLeft((int)(Double.parseDouble(gen_leftprevwidthb)));
(views.get("spndrugamt").vw).setWidth((int)(Double.parseDouble(gen_spnwidth)));
(views.get("spndrugamt").vw).setHeight((int)(Double.parseDouble(gen_rowheight)));
(views.get("pnlvolsol").vw).setTop((int)(((views.get("pnldrugamt").vw).getTop()+(views.get("pnldrugamt").vw).getHeight()+Double.parseDouble(gen_ypadding))));
(views.get("pnlvolsol").vw).setLeft((int)((0d / 100 * width)));
(views.get("pnlvolsol").vw).setWidth((int)((((100d / 100 * width) - ((0d / 100 * width)) + ((0d / 100 * width)) / 1d))));
(views.get("pnlvolsol").vw).setHeight((int)(Double.parseDouble(gen_rowheight)));
(views.get("btnvolsol").vw).setTop((int)((0d * scale)));
(views.get("btnvolsol").vw).setLeft((int)(Double.parseDouble(gen_padding)));
(views.get("btnvolsol").vw).setWidth((int)(Double.parseDouble(gen_btnwidth)));
(views.get("btnvolsol").vw).setHeight((int)(Double.parseDouble(gen_rowheight)));
(views.get("edtvolsol").vw).setTop((views.get("btnvolsol").vw).getTop());
(views.get("edtvolsol").vw).setLeft((int)(Double.parseDouble(gen_leftprevwidth)));
(views.get("edtvolsol").vw).setWidth((int)(Double.parseDouble(gen_edtwidth)));
(views.get("edtvolsol").vw).setHeight((int)(Double.parseDouble(gen_rowheight)));
(views.get("lblvolsol").vw).setTop((views.get("btnvolsol").vw).getTop());
(views.get("lblvolsol").vw).setLeft((int)(Double.parseDouble(gen_leftprevwidthb)));
(views.get("lblvolsol").vw).setWidth((int)(Double.parseDouble(gen_spnwidth)));
(views.get("lblvolsol").vw).setHeight((int)(Double.parseDouble(gen_rowheight)));
(views.get("pnldoseord").vw).setTop((int)(((views.get("pnlvolsol").vw).getTop()+(views.get("pnlvolsol").vw).getHeight()+Double.parseDouble(gen_ypadding))));
(views.get("pnldoseord").vw).setLeft((int)((0d / 100 * width)));
(views.get("pnldoseord").vw).setWidth((int)((((100d / 100 * width) - ((0d / 100 * width)) + ((0d / 100 * width)) / 1d))));
(views.get("pnldoseord").vw).setHeight((int)(Double.parseDouble(gen_rowheight)));
(views.get("btndoseord").vw).setTop((int)((0d * scale)));
(views.get("btndoseord").vw).setLeft((int)(Double.parseDouble(gen_padding)));
(views.get("btndoseord").vw).setWidth((int)(Double.parseDouble(gen_btnwidth)));
(views.get("btndoseord").vw).setHeight((int)(Double.parseDouble(gen_rowheight)));
(views.get("edtdoseord").vw).setTop((views.get("btndoseord").vw).getTop());
(views.get("edtdoseord").vw).setLeft((int)(Double.parseDouble(gen_leftprevwidth)));
(views.get("edtdoseord").vw).setWidth((int)(Double.parseDouble(gen_edtwidth)));
(views.get("edtdoseord").vw).setHeight((int)(Double.parseDouble(gen_rowheight)));
(views.get("spndoseord").vw).setTop((views.get("btndoseord").vw).getTop());
(views.get("spndoseord").vw).setLeft((int)(Double.parseDouble(gen_leftprevwidthb)));
(views.get("spndoseord").vw).setWidth((int)(Double.parseDouble(gen_spnwidth)));
(views.get("spndoseord").vw).setHeight((int)(Double.parseDouble(gen_rowheight)));
(views.get("pnlweight").vw).setTop((int)(((views.get("pnldoseord").vw).getTop()+(views.get("pnldoseord").vw).getHeight()+Double.parseDouble(gen_ypadding))));
(views.get("pnlweight").vw).setLeft((int)((0d / 100 * width)));
(views.get("pnlweight").vw).setWidth((int)((((100d / 100 * width) - ((0d / 100 * width)) + ((0d / 100 * width)) / 1d))));
(views.get("pnlweight").vw).setHeight((int)(Double.parseDouble(gen_rowheight)));
(views.get("btnweight").vw).setTop((int)((0d * scale)));
(views.get("btnweight").vw).setLeft((int)(Double.parseDouble(gen_padding)));
(views.get("btnweight").vw).setWidth((int)(Double.parseDouble(gen_btnwidth)));
(views.get("btnweight").vw).setHeight((int)(Double.parseDouble(gen_rowheight)));
(views.get("edtweight").vw).setTop((views.get("btnweight").vw).getTop());
(views.get("edtweight").vw).setLeft((int)(Double.parseDouble(gen_leftprevwidth)));
(views.get("edtweight").vw).setWidth((int)(Double.parseDouble(gen_edtwidth)));
(views.get("edtweight").vw).setHeight((int)(Double.parseDouble(gen_rowheight)));
(views.get("spnweight").vw).setTop((views.get("btnweight").vw).getTop());
(views.get("spnweight").vw).setLeft((int)(Double.parseDouble(gen_leftprevwidthb)));
(views.get("spnweight").vw).setWidth((int)(Double.parseDouble(gen_spnwidth)));
(views.get("spnweight").vw).setHeight((int)(Double.parseDouble(gen_rowheight)));
(views.get("btncalc").vw).setTop((int)(((views.get("pnlweight").vw).getTop()+(views.get("pnlweight").vw).getHeight()+Double.parseDouble(gen_ypadding)+Double.parseDouble(gen_ypadding))));
(views.get("btncalc").vw).setWidth((int)(Double.parseDouble(gen_btnwidth)));
(views.get("btncalc").vw).setHeight((int)(Double.parseDouble(gen_rowheight)));
(views.get("btncalc").vw).setLeft((int)(((views.get("pnl_values").vw).getLeft()+(views.get("pnl_values").vw).getWidth()/2-(Double.parseDouble(gen_btnwidth)+(4d / 100 * width)))));
(views.get("btnreset").vw).setTop((views.get("btncalc").vw).getTop());
(views.get("btnreset").vw).setLeft((int)((views.get("pnl_values").vw).getLeft()+(views.get("pnl_values").vw).getWidth()/2+(4d / 100 * width)));
(views.get("btnreset").vw).setWidth((int)(Double.parseDouble(gen_btnwidth)));
(views.get("btnreset").vw).setHeight((int)(Double.parseDouble(gen_rowheight)));
(views.get("pnlradio").vw).setTop((int)(((views.get("btnreset").vw).getTop()+(views.get("btnreset").vw).getHeight()+Double.parseDouble(gen_ypadding))));
(views.get("pnlradio").vw).setLeft((int)((0d / 100 * width)));
(views.get("pnlradio").vw).setWidth((int)((((100d / 100 * width) - ((0d / 100 * width)) + ((0d / 100 * width)) / 1d))));
(views.get("pnlradio").vw).setHeight((int)(Double.parseDouble(gen_rowheight)+Double.parseDouble(gen_ypadding)+Double.parseDouble(gen_rowheight)));
(views.get("lblchoose").vw).setTop((int)((0d * scale)));
(views.get("lblchoose").vw).setWidth((int)((90d / 100 * width)));
(views.get("lblchoose").vw).setLeft((int)(((50d / 100 * width)-(views.get("lblchoose").vw).getWidth()/2)));
(views.get("lblchoose").vw).setHeight((int)(Double.parseDouble(gen_rowheight)));
// Just above, the calculate and reset buttons straddle the horizontal centre of pnl_values with a
// 4% offset on each side: for width 720 the centre is 360, calculate starts at 360 − (187.2 +
// 28.8) = 144 and reset at 360 + 28.8 = 388, leaving a 57-pixel gap. Both sit two row gaps below
// the weight row, and the concentration panel likewise gets two gaps below the radio panel. The
// radio buttons are each 15% wide; the first starts at 5%, and each later one starts 10% after the
// previous right edge, so the lefts fall at 5, 30, 55 and 80% and the last ends at 95%. For width
// 720 that gives 36, 216, 396 and 576, each 108 wide. They sit one gap below lblchoose, which is
// 90% wide and centred at 50% − 45% = 5%. pnlradio is two row heights plus one gap tall, so it
// spans both the label and the radio row.
String gen_radwidth=anywheresoftware.b4a.BA.NumberToString((15d / 100 * width));
(views.get("rad10gtts").vw).setTop((int)(((views.get("lblchoose").vw).getTop()+(views.get("lblchoose").vw).getHeight()+Double.parseDouble(gen_ypadding))));
(views.get("rad10gtts").vw).setWidth((int)(Double.parseDouble(gen_radwidth)));
(views.get("rad10gtts").vw).setLeft((int)((5d / 100 * width)));
(views.get("rad15gtts").vw).setTop((views.get("rad10gtts").vw).getTop());
(views.get("rad15gtts").vw).setWidth((int)(Double.parseDouble(gen_radwidth)));
(views.get("rad15gtts").vw).setLeft((int)(((views.get("rad10gtts").vw).getLeft()+(views.get("rad10gtts").vw).getWidth()+(10d / 100 * width))));
(views.get("rad20gtts").vw).setTop((views.get("rad10gtts").vw).getTop());
(views.get("rad20gtts").vw).setWidth((int)(Double.parseDouble(gen_radwidth)));
(views.get("rad20gtts").vw).setLeft((int)(((views.get("rad15gtts").vw).getLeft()+(views.get("rad15gtts").vw).getWidth()+(10d / 100 * width))));
(views.get("rad60gtts").vw).setTop((views.get("rad10gtts").vw).getTop());
(views.get("rad60gtts").vw).setWidth((int)(Double.parseDouble(gen_radwidth)));
(views.get("rad60gtts").vw).setLeft((int)(((views.get("rad20gtts").vw).getLeft()+(views.get("rad20gtts").vw).getWidth()+(10d / 100 * width))));
(views.get("pnlconcen").vw).setTop((int)(((views.get("pnlradio").vw).getTop()+(views.get("pnlradio").vw).getHeight()+Double.parseDouble(gen_ypadding)+Double.parseDouble(gen_ypadding))));
(views.get("pnlconcen").vw).setLeft((int)((0d / 100 * width)));
(views.get("pnlconcen").vw).setWidth((int)((((100d / 100 * width) - ((0d / 100 * width)) + ((0d / 100 * width)) / 1d))));
(views.get("pnlconcen").vw).setHeight((int)(Double.parseDouble(gen_rowheight)));
(views.get("btnconcen").vw).setTop((int)((0d * scale)));
(views.get("btnconcen").vw).setLeft((int)(Double.parseDouble(gen_padding)));
(views.get("btnconcen").vw).setWidth((int)(Double.parseDouble(gen_btnwidth)));
(views.get("btnconcen").vw).setHeight((int)(Double.parseDouble(gen_rowheight)));
(views.get("edtconcen").vw).setTop((views.get("btnconcen").vw).getTop());
(views.get("edtconcen").vw).setLeft((int)(Double.parseDouble(gen_leftprevwidth)));
(views.get("edtconcen").vw).setWidth((int)(Double.parseDouble(gen_edtwidth)));
(views.get("edtconcen").vw).setHeight((int)(Double.parseDouble(gen_rowheight)));
(views.get("lblconcen").vw).setTop((views.get("btnconcen").vw).getTop());
(views.get("lblconcen").vw).setLeft((int)(Double.parseDouble(gen_leftprevwidthb)));
(views.get("lblconcen").vw).setWidth((int)(Double.parseDouble(gen_spnwidth)));
(views.get("lblconcen").vw).setHeight((int)(Double.parseDouble(gen_rowheight)));
(views.get("pnlrate").vw).setTop((int)(((views.get("pnlconcen").vw).getTop()+(views.get("pnlconcen").vw).getHeight()+Double.parseDouble(gen_ypadding))));
(views.get("pnlrate").vw).setLeft((int)((0d / 100 * width)));
(views.get("pnlrate").vw).setWidth((int)((((100d / 100 * width) - ((0d / 100 * width)) + ((0d / 100 * width)) / 1d))));
(views.get("pnlrate").vw).setHeight((int)(Double.parseDouble(gen_rowheight)));
(views.get("btnrate").vw).setTop((int)((0d * scale)));
(views.get("btnrate").vw).setLeft((int)(Double.parseDouble(gen_padding)));
(views.get("btnrate").vw).setWidth((int)(Double.parseDouble(gen_btnwidth)));
(views.get("btnrate").vw).setHeight((int)(Double.parseDouble(gen_rowheight)));
(views.get("edtrate").vw).setTop((views.get("btnrate").vw).getTop());
(views.get("edtrate").vw).setLeft((int)(Double.parseDouble(gen_leftprevwidth)));
(views.get("edtrate").vw).setWidth((int)(Double.parseDouble(gen_edtwidth)));
(views.get("edtrate").vw).setHeight((int)(Double.parseDouble(gen_rowheight)));
(views.get("lblrate").vw).setTop((views.get("btnrate").vw).getTop());
(views.get("lblrate").vw).setLeft((int)(Double.parseDouble(gen_leftprevwidthb)));
(views.get("lblrate").vw).setWidth((int)(Double.parseDouble(gen_spnwidth)));
(views.get("lblrate").vw).setHeight((int)(Double.parseDouble(gen_rowheight)));
(views.get("pnlmanual").vw).setTop((int)(((views.get("pnlrate").vw).getTop()+(views.get("pnlrate").vw).getHeight()+Double.parseDouble(gen_ypadding))));
(views.get("pnlmanual").vw).setLeft((int)((0d / 100 * width)));
(views.get("pnlmanual").vw).setWidth((int)((((100d / 100 * width) - ((0d / 100 * width)) + ((0d / 100 * width)) / 1d))));
(views.get("pnlmanual").vw).setHeight((int)(Double.parseDouble(gen_rowheight)));
(views.get("btnmanual").vw).setTop((int)((0d * scale)));
(views.get("btnmanual").vw).setLeft((int)(Double.parseDouble(gen_padding)));
(views.get("btnmanual").vw).setWidth((int)(Double.parseDouble(gen_btnwidth)));
(views.get("btnmanual").vw).setHeight((int)(Double.parseDouble(gen_rowheight)));
(views.get("edtmanual").vw).setTop((views.get("btnmanual").vw).getTop());
(views.get("edtmanual").vw).setLeft((int)(Double.parseDouble(gen_leftprevwidth)));
(views.get("edtmanual").vw).setWidth((int)(Double.parseDouble(gen_edtwidth)));
(views.get("edtmanual").vw).setHeight((int)(Double.parseDouble(gen_rowheight)));
(views.get("lblmanual").vw).setTop((views.get("btnmanual").vw).getTop());
(views.get("lblmanual").vw).setLeft((int)(Double.parseDouble(gen_leftprevwidthb)));
(views.get("lblmanual").vw).setWidth((int)(Double.parseDouble(gen_spnwidth)));
(views.get("lblmanual").vw).setHeight((int)(Double.parseDouble(gen_rowheight)));
}
}
