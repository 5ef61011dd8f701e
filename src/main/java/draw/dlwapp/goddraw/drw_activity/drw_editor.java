/*
 * Runs the step-by-step drawing editor screen. onCreate inflates the layout, loads the step list
 * for the intent's "image_id" into the shared EditorState, builds a 320x400 canvas stack centred
 * in a screen-sized overlay, and wires the tool buttons to onClick. The next-step button goes
 * through advanceStep into playStepAnimation, which zooms frmparent and hands the animation's end
 * to an EditorAnimationListener; once the steps run out, the save button's click path is
 * triggered. Saving shows a blocking progress dialog and runs a BackgroundTask on a single-thread
 * executor, with a main-looper Handler. Much of the state is static or lives in EditorState, so it
 * outlives a single activity instance.
 */
package draw.dlwapp.goddraw.drw_activity;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Point;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;

import adrequest.Request;
import adrequest.RequestBuilder;

import ads.Interstitial;

import base.BackgroundTask;
import base.BaseActivity;
import base.ColorSelectedListener;

import callbacks.EditorBackCallback;

import databinding.DrwEditorBinding;

import draw.dlwapp.goddraw.R;
import draw.dlwapp.goddraw.drw_helperclasses.drw_custompen;
import draw.dlwapp.goddraw.drw_helperclasses.drw_downpath;
import draw.dlwapp.goddraw.drw_helperclasses.drw_imagepathview;
import draw.dlwapp.goddraw.drw_helperclasses.drw_line;

import app.draw.ui.BlankTouchListener;
import app.draw.ui.ClearDrawingDialogClick;
import app.draw.ui.ColorSwatchAdapter;
import app.draw.ui.EditorActionRunnable;
import app.draw.ui.EditorAnimationListener;
import app.draw.ui.SizeSeekBarListener;

import handlers.AdLoadCallback;
import handlers.ColorAdapter;

import helpers.ColorPickerDialog;
import helpers.EditorState;
import helpers.StepLoader;
import helpers.TransformTouchListener;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import listeners.EditorLayoutListener;

public class drw_editor extends BaseActivity implements View.OnClickListener {

    /**
     * These static view references are assigned in onCreate from the inflated custom layout and
     * stay null until onCreate has run.
     */
    public static drw_custompen customPen;
    public static drw_imagepathview topPath;
    public Point screenSize;
    public static drw_line pointerLine;
    public static drw_downpath belowPath;
    public static ImageView bkgImage;
    public SharedPreferences prefs;
    /**
     * True while touches draw; the drawmodeimg click toggles it and swaps the container's touch
     * listener between touchListener and a BlankTouchListener.
     */
    public static boolean isDrawMode = true;
    public static TransformTouchListener touchListener;
    public ObjectAnimator scaleXAnimator;
    public ObjectAnimator scaleYAnimator;
    public AnimatorSet animatorSet;
    /**
     * When set, every scaleX target for frmparent is negated so the mirror survives zooming, e.g.
     * a 1.1 zoom becomes -1.1.
     */
    public static boolean isFlipped = false;
    /**
     * Count of all entries in EditorState.steps, including the zero entries that totalSteps skips.
     */
    public int pageCount;
    public boolean colorSeekFlag;
    public ImageView colorPickerButton;
    public ImageView opacityImage;
    public static ImageView fullImage;
    public RelativeLayout pointRelative;
    public String imageId;
    public int index = 0;
    public List colorList;
    public List childColors = new ArrayList();
    public int selectedColorIndex = -1;
    public ColorAdapter colorAdapter;
    /**
     * When set, the next advanceStep forces the 1.8 zoom and restores the container's saved
     * transform, then clears the flag.
     */
    public static boolean resetTransform = false;
    /**
     * Transform of drawlinzomcontr captured in onCreate before it is scaled to 2.0; it is used to
     * undo any pan, zoom or rotation.
     */
    public static float initialScaleX;
    public static float initialScaleY;
    public static float initialTranslationX;
    public static float initialTranslationY;
    public static float initialRotation;
    public static float initialRotationX;
    public static float initialRotationY;
    /**
     * Chooses the step zoom in playStepAnimation: 1.8 when true, 1.1 when false; saving clears it.
     */
    public static boolean isFullStep = false;
    public int screenWidth;
    public int screenHeight;

    public File savedFile;
    /**
     * Set in onCreate and used as the Toast context in onClick.
     */
    public static drw_editor instance;
    public Interstitial interstitialAd;
    public static View customLayout;

    public static DrwEditorBinding binding;


    // crops the bitmap to the bounds of its non-transparent pixels
    public static Bitmap cropTransparentBackground(Bitmap bitmap) {
        // Min starts at the size and max at 0, so the first counted pixel sets all four bounds; if
        // none is found, maxX stays below minX.
        int minX = bitmap.getWidth(), minY = bitmap.getHeight(), maxX = 0, maxY = 0;
        // getPixels fills the array row by row, so the pixel at (x, y) is at index x + y * width.
        int[] pixels = new int[bitmap.getWidth() * bitmap.getHeight()];
        bitmap.getPixels(pixels, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());

        for (int x = 0; x < bitmap.getWidth(); x++) {
            for (int y = 0; y < bitmap.getHeight(); y++) {
                // Only a value of exactly 0 is skipped; a pixel with alpha 0 but non-zero colour
                // bits still widens the box.
                if (pixels[x + y * bitmap.getWidth()] != 0) { // ARGB:  0 = transparent
                    if (x < minX) minX = x;
                    if (y < minY) minY = y;
                    if (x > maxX) maxX = x;
                    if (y > maxY) maxY = y;
                }
            }
        }

        // nothing drawn: keep the whole bitmap
        if (maxX < minX) {
            // An all-transparent bitmap leaves minX at the width and maxX at 0, so this branch
            // returns the full area.
            return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight());
        }

        // the box includes its last column and row
        return Bitmap.createBitmap(bitmap, minX, minY, maxX - minX + 1, maxY - minY + 1);
    }


    /**
     * The indicator shows "completed / total"; the save button saves without asking only when the
     * two are equal.
     */
    public int completedSteps = 0;
    public int totalSteps = 0;

    /**
     * While false, saveClickPosition records the click position; advanceStep sets it back to
     * false.
     */
    public Boolean saveEnabled = false;


    public ProgressDialog progressDialog;

    public final void saveDrawing() {
        // The dialog cannot be cancelled, so the user cannot dismiss it while the save runs.
        progressDialog = new ProgressDialog(this,R.style.DimAlertDialog);
        progressDialog.setCancelable(false);
        progressDialog.setMessage("Saving....");
        progressDialog.show();
        // A new single-thread executor runs one BackgroundTask (mode 5) with a main-looper Handler
        // for getting back to the UI thread. Calling shutdown right after execute still lets the
        // queued task finish, then ends the thread.
        ExecutorService executor = Executors.newSingleThreadExecutor();
        Handler handler = new Handler(Looper.getMainLooper());
        executor.execute(new BackgroundTask(this, 5,handler));
        executor.shutdown();

    }

    /**
     * Has two paths. On the final step it restores the view transforms, blanks the background and
     * zooms to 1.7 over 1000 ms, ending in listener mode 1. Otherwise it flags whether the current
     * step is the last index, then either saves (when currentStep equals pageCount) or loads the
     * step image, locks the tools and zooms, ending in listener mode 0.
     */
    public final void playStepAnimation() {
        int currentStep = pageCount;

        if (drw_imagepathview.isFinalStep) {
            binding.relflipdraw.setVisibility(View.VISIBLE);
            binding.drawnextstpimage.setVisibility(View.GONE);
            // Drops the current step bitmap and shows a blank canvas of the same 320x400 size as
            // the drawing views.
            EditorState.currentBitmap = null;

            bkgImage.setImageBitmap(Bitmap.createBitmap(320, 400, Bitmap.Config.ARGB_8888));
            // Cancels any view animation on the container, then restores the pan, zoom and
            // rotation saved in onCreate and recentres the overlay and pointer line.
            binding.drawlinzomcontr.clearAnimation();
            pointerLine.setTranslationX(0.0F);
            customLayout.setTranslationX(0.0F);
            customLayout.setTranslationY(0.0F);
            customLayout.invalidate();
            binding.drawlinzomcontr.setScaleX(initialScaleX);
            binding.drawlinzomcontr.setScaleY(initialScaleY);
            binding.drawlinzomcontr.setTranslationX(initialTranslationX);
            binding.drawlinzomcontr.setTranslationY(initialTranslationY);
            binding.drawlinzomcontr.setRotation(initialRotation);
            binding.drawlinzomcontr.setRotationX(initialRotationX);
            binding.drawlinzomcontr.setRotationY(initialRotationY);
            binding.drawlinzomcontr.invalidate();
            // A negative x target keeps the horizontal mirror while zooming.
            if (isFlipped) {
                scaleXAnimator = ObjectAnimator.ofFloat(binding.frmparent, "scaleX", -1.7f);
            } else {
                scaleXAnimator = ObjectAnimator.ofFloat(binding.frmparent, "scaleX", 1.7f);
            }
            scaleYAnimator = ObjectAnimator.ofFloat(binding.frmparent, "scaleY", 1.7f);
            animatorSet = new AnimatorSet();
            animatorSet.playTogether(scaleXAnimator, scaleYAnimator);
            animatorSet.setDuration(1000);
            animatorSet.start();
             // The set ends on a later frame, so adding the listener right after start() still
             // delivers its callbacks.
             animatorSet.addListener(new EditorAnimationListener(1, drw_editor.this));

        } else {
            // With pageCount 5 and currentStep 4, 5 - 1 == 4 marks this as the final step for the
            // next call.
            if (currentStep - 1 == EditorState.currentStep){
                drw_imagepathview.isFinalStep = true;
            } else {
                drw_imagepathview.isFinalStep = false;
            }

            // This runs once currentStep has moved past the last index. Drawing is re-enabled and
            // the save runs through the storedrawimage click handler.
            if (currentStep == EditorState.currentStep) {

                pointerLine.setEnabled(true);
                binding.storedrawimage.performClick();
            } else {

                // The previous step's paths are cleared before the next resource id is read. A
                // zero id leaves currentStepImage on the previous image; these are the same
                // entries totalSteps does not count.
                EditorState.stepPaths.clear();
                int imageResourceId = (Integer) EditorState.steps.get(EditorState.currentStep);

                if (imageResourceId != 0) {
                     EditorState.currentStepImage = imageResourceId;
                }


                // bitmapCleared lets this wipe and counter bump run only while it is false. For
                // example, with totalSteps 4 and completedSteps 0 the indicator then shows "1 /
                // 4".
                if (!bitmapCleared) {
                    bitmapCleared = true;
                    EditorState.currentBitmap = null;
                    bkgImage.setImageBitmap(Bitmap.createBitmap(320, 400, Bitmap.Config.ARGB_8888));
                    completedSteps++;
                    binding.stepindicator.setText(completedSteps + " / " + totalSteps);
                }


                // The tools are disabled and the next button is hidden while the zoom runs. The
                // button's tag is set to null, which the next-step click treats as allowed.
                binding.drawmodeimg.setEnabled(false);
                binding.flipimage.setVisibility(View.VISIBLE);
                binding.flipimage.setEnabled(false);
                binding.drwclear.setEnabled(false);
                binding.drawnextstpimage.setVisibility(View.GONE);
                binding.drawnextstpimage.setTag(null);
                pointerLine.setEnabled(false);
                topPath.setVisibility(View.GONE);
                float scaleValue;
                float secondValue;
                // For example, a full step zooms to 1.8 and a normal one to 1.1; with isFlipped
                // the x target becomes -1.8 or -1.1.
                if (isFullStep) {
                    scaleValue = 1.8F;
                    secondValue = 1.8F;
                } else {
                    scaleValue = 1.1F;
                    secondValue = 1.1F;
                }

                if (isFlipped) {
                    scaleValue *= -1;
                }
                scaleXAnimator = ObjectAnimator.ofFloat(binding.frmparent, "scaleX", scaleValue);
                scaleYAnimator = ObjectAnimator.ofFloat(binding.frmparent, "scaleY", secondValue);
                animatorSet = new AnimatorSet();
                animatorSet.playTogether(scaleXAnimator, scaleYAnimator);
                animatorSet.setDuration(500);

                // If frmparent already sits exactly at the target scale, the set runs for 1 ms, so
                // the listener fires almost at once instead of after 500 ms.
                if (binding.frmparent.getScaleX() == scaleValue && binding.frmparent.getScaleY() == secondValue) {
                    animatorSet.setDuration(1);
                }
                animatorSet.start();
                 animatorSet.addListener(new EditorAnimationListener(0, drw_editor.this));
            }
        }
    }


    /**
     * Prepares the editor for the next step, then either goes straight to saving (currentStep -1,
     * which onCreate sets for an empty step list) or runs playStepAnimation. Any exception is
     * caught and ignored, which leaves the screen as it was.
     */
    public final void advanceStep() {

        try {
            pointerLine.setIsstepsstart(true);
            binding.relflipdraw.setVisibility(View.VISIBLE);
            // Turning draw mode back on goes through the button's own click path, so the icon and
            // touch listener change together.
            if (!isDrawMode) {
                binding.drawmodeimg.performClick();
            }
            // A pending resetTransform makes this step a 1.8 zoom and is consumed here. The
            // container is restored only when its scale differs from the saved one, so a pan at
            // the original scale is kept.
            if (resetTransform) {
                isFullStep = true;
            }
            if (resetTransform) {
                resetTransform = false;

                if (binding.drawlinzomcontr.getScaleX() != initialScaleX || binding.drawlinzomcontr.getScaleY() != initialScaleY) {
                    binding.drawlinzomcontr.setScaleX(initialScaleX);
                    binding.drawlinzomcontr.setScaleY(initialScaleY);
                    binding.drawlinzomcontr.setTranslationX(initialTranslationX);
                    binding.drawlinzomcontr.setTranslationY(initialTranslationY);
                    binding.drawlinzomcontr.setRotation(initialRotation);
                    binding.drawlinzomcontr.setRotationX(initialRotationX);
                    binding.drawlinzomcontr.setRotationY(initialRotationY);
                    binding.drawlinzomcontr.invalidate();

                }
            }
            saveEnabled = false;
            if (EditorState.currentStep == -1) {
                pointerLine.setEnabled(true);
                binding.storedrawimage.performClick();
            } else {
                playStepAnimation();
            }
        } catch (Exception ignored) {
        }


    }

    /**
     * Stores EditorState.clickPosition in the "mypref" preferences under "clickpos" plus the
     * position; for example, position 3 stores clickpos3 = 3. Position 0 also sets isFirst. prefs
     * is assigned in onCreate, and commit writes synchronously on the calling thread.
     */
    public final void saveClickPosition() {
        if (saveEnabled == false) {
            SharedPreferences.Editor editor = prefs.edit();
            editor.putInt("clickpos" + EditorState.clickPosition, EditorState.clickPosition);
            editor.commit();
            if (EditorState.clickPosition == 0) {
                editor.putBoolean("isFirst", true);
                editor.commit();
            }
        }
    }

    /**
     * Handles the clicks of every button registered in onCreate, chosen by view id.
     */
    @Override
    public void onClick(final View view) {
        switch (view.getId()) {
            case R.id.drawimagecolrpckr:
                ColorPickerDialog colorPickerDialog = new ColorPickerDialog(this, new ColorSelectedListener(25, this));
                AlertDialog dialog = colorPickerDialog.dialog;
				dialog.show();
                // The dialog's buttons can be recoloured only after show(), because getButton
                // returns them only once the dialog has been created.
                dialog.getButton(AlertDialog.BUTTON_NEGATIVE).setTextColor(Color.parseColor("#EB5E36"));
                dialog.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(Color.parseColor("#EB5E36"));
                return;
            case R.id.storedrawimage:

                // Saving needs at least one stroke in undoBrush. With all steps completed it saves
                // at once; otherwise it asks first, and ClearDrawingDialogClick (mode 0) handles
                // Yes.
                if (drw_line.undoBrush.size() > 0) {
                    if (totalSteps == completedSteps) {
                        try {
                            // The button stays disabled so a second tap cannot start another save
                            // while this one is in progress.
                            binding.storedrawimage.setEnabled(false);
                            isFullStep = false;
                            pointerLine.setDrawingColor(Color.TRANSPARENT);
                            saveClickPosition();
                            saveDrawing();

                        } catch (Exception ignored) {
                        }
                    } else {
                        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(this,R.style.DimAlertDialog);

                        String message = "Do you want to save this without completing this drawing?";

                        dialogBuilder.setMessage(message);
                        dialogBuilder.setCancelable(false);
                        dialogBuilder.setPositiveButton("Yes", new ClearDrawingDialogClick(this, 0));
                        dialogBuilder.setNegativeButton("No", null);
                        dialogBuilder.create().show();

                    }
                } else {
                    Toast.makeText(drw_editor.this, "Please draw to save", Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.flipimage:
                // Negating the current scaleX keeps any zoom: 1.1 becomes -1.1, and Math.abs turns
                // it back to 1.1.
                if (!isFlipped) {
                    isFlipped = true;
                    binding.flipimage.setImageResource(R.drawable.drw_flipdrawimg_press);
                    binding.frmparent.setScaleX(-binding.frmparent.getScaleX());
                } else {
                    isFlipped = false;
                    binding.flipimage.setImageResource(R.drawable.drw_flipdrawimg);
                    binding.frmparent.setScaleX(Math.abs(binding.frmparent.getScaleX()));
                }
                binding.frmparent.invalidate();
                break;
            case R.id.drawmodeimg:
                if (isDrawMode) {
                    isDrawMode = false;
                    binding.drawmodeimg.setImageResource(R.drawable.draw_mode_off);
                    binding.drawlinzomcontr.setOnTouchListener(touchListener);

                } else {
                    isDrawMode = true;
                    binding.drawmodeimg.setImageResource(R.drawable.draw_mode_on);
                    binding.drawlinzomcontr.setOnTouchListener(new BlankTouchListener());

                }
                break;
            case R.id.drawnextstpimage:
                binding.drawnextstpimage.clearAnimation();
                // A null tag (set when a step's animation starts) or "draw" lets the user advance;
                // any other tag only shows the hint.
                String tagValue = (String) binding.drawnextstpimage.getTag();
                if (tagValue == null || tagValue.equalsIgnoreCase("draw")) {
                    advanceStep();
                } else {
                    Toast.makeText(instance, "Draw previous step to go to next step", Toast.LENGTH_SHORT).show();
                }

                break;
            case R.id.drwclear:
                // A short delay lets the pressed look show before EditorActionRunnable acts: mode
                // 2 clears, mode 0 undoes and mode 1 redoes.
                binding.drwclear.setBackgroundColor(Color.TRANSPARENT);
                new Handler().postDelayed(new EditorActionRunnable(this,2), 50);
                break;
            case R.id.drawscrback:
                backDispatcher().onBackPressed();
                break;
            case R.id.drawundoimage:
                binding.drawundoimage.setImageResource(R.drawable.drw_actionundoprs);
                new Handler().postDelayed(new EditorActionRunnable(this,0), 100);
                break;
            case R.id.draweditoreraser:
                // Eraser mode shows only the eraser size bar, sets drw_line.eraserMode and applies
                // the eraser bar's progress as the stroke width.
                binding.draweditorpen.setImageResource(R.drawable.drw_editrpenimgunprs);
                binding.draweditoreraser.setImageResource(R.drawable.drw_erserimageprs);
                binding.draweditorsize.setImageResource(R.drawable.drw_pnsizeimageunprs);
                isEraser = false;
                drw_line.eraserMode = true;
                binding.drwrecycolor.setVisibility(View.GONE);
                binding.drwsubcolorlist.setVisibility(View.GONE);
                binding.drawlinlaycolr.setVisibility(View.GONE);
                binding.drawlinlaypensek.setVisibility(View.GONE);
                binding.drawnextstpimage.setVisibility(View.GONE);
                binding.eraserlinlay.setVisibility(View.VISIBLE);
                pointerLine.setPointerstrokewidth(binding.eraserseekbar.getProgress());
                break;
            case R.id.draweditorpen:
                // Pen mode brings back both colour lists and the pulsing next-step button and
                // hides both size bars.
                binding.draweditorpen.setImageResource(R.drawable.drw_editrpenimgprs);
                binding.draweditoreraser.setImageResource(R.drawable.drw_erserimageunprs);
                binding.draweditorsize.setImageResource(R.drawable.drw_pnsizeimageunprs);
                drw_line.eraserMode = false;
                binding.drwrecycolor.setVisibility(View.VISIBLE);
                binding.drwsubcolorlist.setVisibility(View.VISIBLE);
                binding.drawlinlaycolr.setVisibility(View.VISIBLE);
                binding.drawnextstpimage.startAnimation(AnimationUtils.loadAnimation(this, R.anim.inout));
                binding.drawnextstpimage.setVisibility(View.VISIBLE);
                binding.drawlinlaypensek.setVisibility(View.GONE);
                binding.eraserlinlay.setVisibility(View.GONE);
                break;
            case R.id.draweditorsize:
                // Size mode shows only the pen size bar and applies its current progress as the
                // stroke width.
                binding.draweditorpen.setImageResource(R.drawable.drw_editrpenimgunprs);
                binding.draweditoreraser.setImageResource(R.drawable.drw_erserimageunprs);
                binding.draweditorsize.setImageResource(R.drawable.drw_pnsizeimageprs);
                drw_line.eraserMode = false;
                binding.drwrecycolor.setVisibility(View.GONE);
                binding.drwsubcolorlist.setVisibility(View.GONE);
                binding.drawlinlaycolr.setVisibility(View.GONE);
                binding.eraserlinlay.setVisibility(View.GONE);
                binding.drawlinlaypensek.setVisibility(View.VISIBLE);
                pointerLine.setPointerstrokewidth(binding.drawpensek.getProgress());
                break;
            case R.id.drawredoimage:
                binding.drawredoimage.setImageResource(R.drawable.drw_actionredoprs);
                new Handler().postDelayed(new EditorActionRunnable(this,1), 100);
                break;
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
    }

    public boolean saveSucceeded = true;

    @Override
    public final void onResume() {
        super.onResume();
    }

    /**
     * Static and not reset in onCreate, so its value carries over to any later editor instance in
     * the same process.
     */
    public static boolean bitmapCleared = false;
    public static boolean isEraser = false;
    /**
     * Registered with the back dispatcher in onCreate; the on-screen back button also goes through
     * that dispatcher.
     */
    public final EditorBackCallback backCallback = new EditorBackCallback(drw_editor.this, true, 2);

    /**
     * Order matters here: binding must exist before any view access, the container transform is
     * saved before it is scaled to 2.0, and customLayout must be inflated before the static views
     * are looked up from it.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DrwEditorBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());


        RequestBuilder adRequest = new RequestBuilder();
		// Starts loading the interstitial at once; AdLoadCallback (mode 1) receives the result.
		Interstitial.load(this, getString(R.string.ad_interstitial), new Request(adRequest), new AdLoadCallback(this,1));

        EditorState.currentStep = 0;
        instance = this;
        backDispatcher().addCallback(backCallback);
        // read the screen size
        DisplayMetrics metrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metrics);
        screenHeight = metrics.heightPixels;
        screenWidth = metrics.widthPixels;

        // touch listener used while draw mode is off

        touchListener = new TransformTouchListener();


        // These values are saved before the container is scaled to 2.0 further down, so they hold
        // the layout's original transform.
        initialScaleX = binding.drawlinzomcontr.getScaleX();
        initialScaleY = binding.drawlinzomcontr.getScaleY();
        initialTranslationX = binding.drawlinzomcontr.getTranslationX();
        initialTranslationY = binding.drawlinzomcontr.getTranslationY();
        initialRotation = binding.drawlinzomcontr.getRotation();
        initialRotationX = binding.drawlinzomcontr.getRotationX();
        initialRotationY = binding.drawlinzomcontr.getRotationY();

        colorList = Arrays.asList(this.getResources().getStringArray(R.array.drawingcolorarr));

        LinearLayoutManager linearLayouManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        binding.drwrecycolor.setLayoutManager(linearLayouManager);
        colorAdapter = new ColorAdapter(this, this, colorList);
        binding.drwrecycolor.setAdapter(colorAdapter);

        binding.drwsubcolorlist.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        childColors = Arrays.asList(this.getResources().getStringArray(R.array.drwchildcolor1));
        // Starts on the last child colour (for example, 8 entries give index 7) and scrolls the
        // list to it.
        selectedColorIndex = childColors.size() - 1;
        EditorState.selectedColor = (String) childColors.get(selectedColorIndex);
        ColorSwatchAdapter childcolor = new ColorSwatchAdapter(this);
        binding.drwsubcolorlist.setAdapter(childcolor);
        binding.drwsubcolorlist.scrollToPosition(selectedColorIndex);


        // initial pen size
        EditorState.penSize = 6;
        EditorState.penSizeValue = 6.0D;
        // A progress of 6 lies within the maximum of 10 set next, matching the stroke width of 6
        // given to pointerLine.
        binding.drawpensek.setProgress(6);
        binding.drawpensek.setMax(10);
        binding.drawpensek.setOnSeekBarChangeListener(new SizeSeekBarListener(0));
        binding.eraserseekbar.setOnSeekBarChangeListener(new SizeSeekBarListener(1));

        binding.storedrawimage.setEnabled(true);

        // Inflated without a parent, then added to the zoom container with centred FrameLayout
        // params; its size is set to the full screen further down.
        customLayout = this.getLayoutInflater().inflate(R.layout.drw_custmdrawlay, null);
        FrameLayout.LayoutParams outerParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        outerParams.gravity = Gravity.CENTER;
        binding.drawlinzomcontr.addView(customLayout);
        customLayout.setLayoutParams(outerParams);


        topPath = customLayout.findViewById(R.id.drawtoppath);
        belowPath = customLayout.findViewById(R.id.drawbelowpth);
		pointerLine = customLayout.findViewById(R.id.drawpintview);
		pointerLine.setPointerstrokewidth(6);
        customPen = customLayout.findViewById(R.id.drawcustmpenview);
        bkgImage = customLayout.findViewById(R.id.drawbkgimage);
        opacityImage = customLayout.findViewById(R.id.drawimagopacty);
        pointRelative = customLayout.findViewById(R.id.drawrelativepnt);
        fullImage = customLayout.findViewById(R.id.drawfulimgvw);

        colorPickerButton = findViewById(R.id.drawimagecolrpckr);
        colorPickerButton.setOnClickListener(this);
        binding.drawnextstpimage.setOnClickListener(this);


        binding.draweditorpen.setOnClickListener(this);
        binding.draweditoreraser.setOnClickListener(this);
        binding.draweditorsize.setOnClickListener(this);

        binding.drawundoimage.setOnClickListener(this);
        binding.drawredoimage.setOnClickListener(this);
        binding.storedrawimage.setOnClickListener(this);
        binding.drawscrback.setOnClickListener(this);
        binding.drwclear.setOnClickListener(this);

        binding.flipimage.setOnClickListener(this);
        binding.drawmodeimg.setOnClickListener(this);


        drw_line.eraserMode = false;
        // Turns an opacity percentage into alpha: 30 gives 0.7 and 100 gives 0, which makes the
        // image invisible.
        float opacityValue = 1.0f - (float) EditorState.opacity / 100;

        opacityImage.setAlpha(opacityValue);
        imageId = getIntent().getStringExtra("image_id");

        // outline paint of the step path view
		topPath.pathPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
		topPath.pathPaint.setAntiAlias(true);
		topPath.pathPaint.setFilterBitmap(true);
		topPath.pathPaint.setDither(true);
		topPath.pathPaint.setColor(topPath.getResources().getColor(R.color.bkcolr));
		topPath.pathPaint.setStyle(Paint.Style.STROKE);
		topPath.pathPaint.setStrokeJoin(Paint.Join.ROUND);
		topPath.pathPaint.setStrokeCap(Paint.Cap.ROUND);
		topPath.pathPaint.setStrokeWidth(3.0F);
		topPath.setPathData(null);
		EditorState.steps.clear();
		// Loads the step resource ids for the requested image; a 0 entry has no image.
		EditorState.steps = StepLoader.load(imageId);
        EditorState.canvasBitmap = null;

		// For example, steps [a, 0, b] give totalSteps 2 and pageCount 3.
		totalSteps = 0;
        for (int i = 0; i < EditorState.steps.size(); i++) {
			if ((Integer) EditorState.steps.get(i) != 0) {
				totalSteps++;
            }
        }
        pageCount = EditorState.steps.size();

		binding.stepindicator.setText("1" + " / " + totalSteps);
        // The 320x400 size matches the layout params given to the stacked drawing views below.
        EditorState.canvasBitmap = Bitmap.createBitmap(320, 400, Bitmap.Config.ARGB_8888);
        drw_line.undoBrush.clear();
        if (EditorState.canvasBitmap != null) {
            fullImage.setVisibility(View.GONE);
            binding.drawnextstpimage.setBackgroundResource(R.drawable.drw_startbutns);
            pointerLine.setVisibility(View.VISIBLE);
            pointerLine.reset();

            pointerLine.setEnabled(true);
            binding.drawundoimage.setEnabled(true);
			// Redo is enabled only when redo history exists; undoBrush was just emptied.
			if (drw_line.redoBrush.size() > 0) {
				binding.drawredoimage.setEnabled(true);
            }

            binding.drawredoimage.setImageResource(R.drawable.drw_actionredo);
            binding.drawundoimage.setImageResource(R.drawable.drw_actionundo);
        }

        getWindowManager().getDefaultDisplay().getSize(screenSize = new Point());
        customLayout.getLayoutParams().height = screenHeight;
        customLayout.getLayoutParams().width = screenWidth;

        RelativeLayout.LayoutParams layoutParams;
        // The stacked image views get 320x400 centred params, and the pen view gets the full
        // screen so it can draw outside that area.
        layoutParams = new RelativeLayout.LayoutParams(320, 400);
        layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        RelativeLayout.LayoutParams layoutParams2;
        layoutParams2 = new RelativeLayout.LayoutParams(screenWidth, screenHeight);
        layoutParams2.addRule(RelativeLayout.CENTER_IN_PARENT);

        topPath.setLayoutParams(layoutParams);
        belowPath.setLayoutParams(layoutParams);
        bkgImage.setLayoutParams(layoutParams);
        // Offsets of the centred 320x400 area in screen pixels; for example, 1080x1920 gives 380
        // and 760.
        customPen.offsetX = (screenWidth - 320) / 2;
        customPen.offsetY = (screenHeight - 400) / 2;
        customPen.setLayoutParams(layoutParams2);

        // EditorLayoutListener (mode 4) runs on each global layout pass of the container.
        binding.drawlinzomcontr.getViewTreeObserver().addOnGlobalLayoutListener(new EditorLayoutListener(4, this));
        binding.drawlinzomcontr.setScaleX(2.0f);
        binding.drawlinzomcontr.setScaleY(2.0f);

        int currentStep = pageCount;

        EditorState.drawnSteps.clear();
        // An empty step list sets currentStep to -1, which advanceStep treats as a direct save;
        // otherwise stepping starts at index 0.
        if (currentStep == 0) {
            EditorState.currentStep = -1;
            drw_imagepathview.isFinalStep = true;
        } else {
            EditorState.currentStep = 0;
            drw_imagepathview.isFinalStep = false;
        }

        // saveClickPosition relies on this field, so saving must not run before onCreate reaches
        // here.
        prefs = getSharedPreferences("mypref", Context.MODE_PRIVATE);

        // The pulsing animation marks the start button; the pen click restarts it whenever the
        // button is shown again.
        binding.drawnextstpimage.startAnimation(AnimationUtils.loadAnimation(this, R.anim.inout));


    }

}
