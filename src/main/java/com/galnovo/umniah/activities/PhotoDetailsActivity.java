/*
 * Shows one photo item whose image URL, title, publish date, id and related ids all come from the
 * intent extras. The picture is loaded with Glide, and each related id gets its own SportsManager
 * content request, answered through PhotoDetailsCallback. Tapping the comment field opens
 * CommentBoxFragment, and addComment then posts the comment through SportsManager with
 * PhotoCommentHandler. The comments icon opens CommentActivity for the same articleId. The image
 * opens ShowImage, and the save button writes the image to disk or asks for storage permission.
 * userId is read once in onCreate and reused by addComment.
 */
package com.galnovo.umniah.activities;

import app.callbacks.PhotoCommentHandler;
import app.news.ui.CommentBoxFragment;
import app.util.AppUtils;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.fragment.app.FragmentManager;

import com.galnovo.umniah.activities.wall.CommentActivity;
import com.galnovo.umniah.faisaly.R;
import com.galnovo.umniah.managers.SportsManager;
import com.galnovo.umniah.utilities.InfoDialogHelper;
import com.artjimlop.altex.AltexImageDownloader;
import com.bumptech.glide.Glide;

import app.permission.PermissionUtils;

import java.util.ArrayList;

public class PhotoDetailsActivity extends ParentActivity implements CommentBoxFragment.CommentListener {

	public static final int DEFAULT_INDEX = 0;
	private static final String TAG = "PhotoDetailsActivity";
	/**
	 * Taken from the "id" extra, 0 when absent; sent with comments and passed to CommentActivity
	 * as ARTICLE_ID.
	 */
	public int articleId;
	public String relatedContent;
	/**
	 * Filled once in onCreate from the related_content extra, keeping the order of the ids given
	 * there.
	 */
	public ArrayList<Integer> relatedIds = new ArrayList<>();
	public ImageView imageView;
	public String imageUrl;
	public ProgressBar progressBar;
	public ImageButton shareButton;
	public ScrollView scrollView;
	/**
	 * Counter of the request loop in onCreate; once the loop ends it equals relatedIds.size().
	 */
	public int currentIndex;
	public TextView dateView;
	public EditText commentEditText;
	public ImageButton commentsIcon;
	/**
	 * Text form of the stored USER_ID preference, "0" when unset; addComment parses it back to an
	 * int.
	 */
	public String userId;
	public TextView titleView;
	public AppCompatImageView saveButton;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_photo_details);
		getSupportActionBar().hide();

		imageView = findViewById(R.id.img);
		progressBar = findViewById(R.id.progress_bar);
		shareButton = findViewById(R.id.share);
		scrollView = findViewById(R.id.scrollView);
		titleView = findViewById(R.id.title);
		commentEditText = findViewById(R.id.chat_edit_text1);
		commentsIcon = (ImageButton) findViewById(R.id.commentsIcon);
		saveButton = (AppCompatImageView) findViewById(R.id.bnSave);

		// Tapping the field shows CommentBoxFragment as a dialog; this activity implements its
		// CommentListener through addComment below.
		commentEditText.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				FragmentManager fm = PhotoDetailsActivity.this.getSupportFragmentManager();
				CommentBoxFragment commentDialogFragment = CommentBoxFragment.newInstance();
				commentDialogFragment.show(fm, "fragment_comment_box");
			}
		});

		commentsIcon.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				Intent intent = new Intent(PhotoDetailsActivity.this, CommentActivity.class);
				intent.putExtra("ARTICLE_ID", articleId);
				PhotoDetailsActivity.this.startActivity(intent);
			}
		});


		// The click listeners above read articleId only when clicked, so they see the value set
		// here even though they were registered first.
		articleId = getIntent().getIntExtra("id", 0);

		// Appends the int preference to an empty builder, so a stored 42 gives "42" and a missing
		// key gives "0".
		userId = AppUtils.newBuilderWith("").append(getSharedPreferences("faisaly", Context.MODE_PRIVATE).getInt("USER_ID", 0)).toString();
		imageUrl = getIntent().getStringExtra("img");
		String title = getIntent().getStringExtra("title");
		if (title != null) {
			titleView.setText(title);
		}
		dateView = (TextView) findViewById(R.id.timeDateCard);
		String date = getIntent().getStringExtra("publish_date");
		dateView.setText(date);
		relatedContent = getIntent().getStringExtra("related_content");
		android.util.Log.d(TAG, AppUtils.newBuilderWith("related content: ").append(relatedContent).toString());
		// Spaces are stripped before splitting, and entries that are not numbers are dropped by
		// the empty catch. For example, "12, 15,x" gives [12, 15]. No extra means no related items.
		relatedContent = relatedContent == null ? "" : relatedContent.replace(" ", "");
		String[] relatedContentKeys = relatedContent.split(",");
		for (String key : relatedContentKeys) {
			try {
				relatedIds.add(Integer.parseInt(key));
			} catch (NumberFormatException e) {
			}
		}
		android.util.Log.d(TAG, AppUtils.newBuilderWith("getting related content: ").append(relatedIds).toString());
		// One request per related id, each with its own PhotoDetailsCallback, and the progress bar
		// is shown before each. With no ids no request is sent and the bar keeps its layout
		// visibility.
		for (currentIndex = 0; currentIndex < relatedIds.size(); currentIndex++) {
			progressBar.setVisibility(View.VISIBLE);
			int id = relatedIds.get(currentIndex);
			SportsManager sportsManager = new SportsManager();
			sportsManager.getContent(activity, id, new PhotoDetailsCallback(this));
		}


		// Glide loads imageUrl into the view on its own, whether or not any related requests were
		// started.
		Glide.with(this)
				.load(imageUrl)
				.into(imageView);

		// The share button only flips the progress bar between visible and invisible.
		shareButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {

				if (progressBar.getVisibility() == View.VISIBLE) {
					progressBar.setVisibility(View.INVISIBLE);
				} else {
					progressBar.setVisibility(View.VISIBLE);
				}
			}
		});

		imageView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				Intent i = new Intent(PhotoDetailsActivity.this, ShowImage.class);
				i.putExtra("ImageURL", imageUrl);
				startActivity(i);

			}
		});

		// With WRITE_EXTERNAL_STORAGE granted the image at imageUrl is written under "folder" and
		// an info dialog is shown right after the call. Without it, the permission is requested
		// with request code 1 and nothing is written.
		saveButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(final View v) {
				if (PhotoDetailsActivity.this.checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
					Log.e("Permission error", "You have permission");
					AltexImageDownloader.writeToDisk(PhotoDetailsActivity.this,imageUrl,"folder");
					InfoDialogHelper.showColoredInfoDialog(PhotoDetailsActivity.this,"تم تحميل بنجاح",1);
				} else {
					Log.e("Permission error", "You have asked for permission");
					PermissionUtils.requestPermissions(PhotoDetailsActivity.this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
				}
			}
		});



	}

	@Override
	public void addComment(String comment) {
		String userId = this.userId;
		android.util.Log.d(TAG, "addComment with id: " + articleId + " comment: " + comment);
		progressBar.setVisibility(View.VISIBLE);
		// parseInt succeeds because userId was built from an int in onCreate; the progress bar is
		// shown first, and PhotoCommentHandler receives the result.
		new SportsManager().addContentComment(this, articleId, Integer.parseInt(userId), comment, new PhotoCommentHandler(this));
	}


}
