/*
 * Shows a full-screen pager of media items with a horizontal thumbnail strip, and keeps the pager,
 * the strip and the shared static PageIndex.index pointing at the same item. The item list is
 * rebuilt from PhotoViewModel LiveData according to the "type" argument (album, type filter,
 * trash, favorites, budget filter or all media), after which the pager adapter is recreated and
 * the thumbnail adapter is notified. Play, pause, mute and page changes reach video pages as
 * PlayerEvent posts on EventBus. This fragment also subscribes to those events, which keeps its
 * mute flag and icon in step. Opening grows the drag layout out of the source thumbnail's screen
 * rectangle, and closing shrinks it back before restoring the host's bottom navigation and popping
 * the back stack. On Android 11 and later, delete, trash and restore go through MediaStore system
 * requests whose results reach onActivityResult and reload the view model.
 */
package com.lorlarix.appcon.photo.ui;

import viewmodel.PhotoViewModel;

import core.AppContext;
import media.FavoriteStore;
import media.MediaActionHelper;
import media.PageIndex;

import res.AnimIds;
import res.AttrIds;
import res.ColorIds;
import res.DrawableIds;
import res.LayoutIds;
import res.MenuIds;
import app.resources.ResourceIds;
import app.resources.StringResources;
import res.StyleIds;

import databinding.FragmentDetailImageBinding;

import android.animation.ObjectAnimator;
import android.app.Activity;
import android.app.Dialog;
import android.app.PendingIntent;
import android.app.WallpaperManager;
import android.content.Intent;
import android.content.IntentSender;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.animation.DecelerateInterpolator;
import android.widget.PopupMenu;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.OnBackPressedCallback;
import androidx.annotation.Nullable;
import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.viewpager.widget.ViewPager;

import com.lorlarix.appcon.photo.PhotosActivity;
import com.lorlarix.appcon.photo.view.DragLayout;
import com.bumptech.glide.Glide;
import com.github.rubensousa.gravitysnaphelper.GravitySnapHelper;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import util.ThreadUtils;

import io.paperdb.R;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import adapter.ThumbAdapter;

import model.MediaItem;
import model.PlayerEvent;

import info.DetailInfoFragment;

import pager.DetailPagerAdapter;

import listener.PagerCallback;

import components.InfoSheet;
import components.SpacingDecoration;

/**
 * Must be hosted by PhotosActivity, because the view setup and every exit path cast getActivity()
 * to it to hide the selection bar and toggle its bottom navigation.
 */
public class DetailImageFragment extends Fragment {
    /**
     * The same list object is handed to both the pager and thumbnail adapters. This class only
     * ever clears and refills it and never reassigns it, so notifying an adapter after a refill is
     * enough to show the new contents.
     */
    List<MediaItem> items = new ArrayList<>();
    /**
     * Read from the "type" argument. 3 selects the trash list, 4 the favorites, 1 the album and 2
     * the type-filtered list; a missing key gives 0.
     */
    int mode;
    // 记录小部件大小（打开动画使用）
    int widgetWidth, sourceHeight;
    // 缩略图进入动画参数
    float scaleXStart, scaleYStart;
    /**
     * Translation from the drag layout's on-screen origin to the thumbnail's, computed once in
     * onPreDraw. Together with scaleXStart and scaleYStart it is both the starting state of the
     * open animation and the end state of the close animation.
     */
    int offsetX, offsetY;
    // 是否正在播放、是否静音
    boolean playing = true, muted = true;
    private boolean ready = false;
    /**
     * Screen coordinates of the source thumbnail's top-left corner; the factory methods always put
     * this array into the arguments.
     */
    int[] screenLocation = new int[2];
    FragmentDetailImageBinding binding;
    PhotoViewModel viewModel;
    ThumbAdapter thumbAdapter;
    InfoSheet infoSheet;
    DetailPagerAdapter pagerAdapter;
    /**
     * Set just before the snap listener moves the pager, so page-change handling can tell a
     * strip-driven jump from a user swipe.
     */
    boolean suppressPageSync;
    /**
     * Cached PhotosActivity cast, used to show and hide its bottom navigation; assigned in
     * onCreateView before anything reads it.
     */
    PhotosActivity hostActivity;
    /**
     * Only the budget factory sets it. When non-null, and mode is not 1 to 4, items are filtered
     * by this name, and the info panel opens in the album container.
     */
    String budgetName;
    private long lastOpenTime, lastTickA = 0, lastTickB = 0;

    /**
     * Hides the top action button whatever the item type, and shows the trash action bar only in
     * mode 3. It reads PageIndex.index, so callers update that index before calling it.
     */
    private void updateVideoControls() {
        if (items.get(PageIndex.index).getPath() != null
                && items.get(PageIndex.index).getPath().contains("mp4")) {
            binding.topBar.actionButton.setVisibility(View.GONE);
            if (mode == 3) {
                binding.trashBar.getRoot().setVisibility(View.VISIBLE);
            } else {
                binding.trashBar.getRoot().setVisibility(View.GONE);
            }
        } else {
            if (mode == 3) {
                binding.topBar.actionButton.setVisibility(View.GONE);
                binding.trashBar.getRoot().setVisibility(View.VISIBLE);
            } else {
                binding.trashBar.getRoot().setVisibility(View.GONE);
                binding.topBar.actionButton.setVisibility(View.GONE);
            }
        }
    }

    /**
     * 根据当前项类型更新控制按钮的可见性
     */
    private void updateItemControls(int position) {
        // An empty list returns early, so items.get(position) cannot throw while the fragment is
        // about to pop itself.
        if (items.size() == 0) {
            return;
        }
        // Videos are recognised only by ".mp4" in the path; a null path counts as a non-video,
        // which hides the play and mute buttons.
        if (items.get(position).getPath() != null
                && ((MediaItem) items.get(position)).getPath().contains(".mp4")) {
            binding.bottomBar.playButton.setVisibility(View.VISIBLE);
            binding.trashBar.playButton.setVisibility(View.VISIBLE);
            binding.trashBar.muteButton.setVisibility(View.VISIBLE);
            binding.bottomBar.extraButton.setVisibility(View.GONE);
            binding.bottomBar.favoriteButton.setVisibility(View.VISIBLE);
            binding.bottomBar.muteButton.setVisibility(View.VISIBLE);
        } else {
            binding.trashBar.playButton.setVisibility(View.GONE);
            binding.trashBar.muteButton.setVisibility(View.GONE);
            binding.bottomBar.playButton.setVisibility(View.GONE);
            binding.bottomBar.extraButton.setVisibility(View.GONE);
            binding.bottomBar.favoriteButton.setVisibility(View.VISIBLE);
            binding.bottomBar.muteButton.setVisibility(View.GONE);
        }
    }

    /**
     * 根据当前项是否已收藏更新收藏图标
     */
    private void updateFavoriteIcon() {
        // The filled icon appears only when a favorite has exactly the same path as the item shown
        // in the pager.
        if (currentFavorite() != null) {
            binding.bottomBar.favoriteButton.setImageResource(DrawableIds.icFavorite);
        } else {
            binding.bottomBar.favoriteButton.setImageResource(DrawableIds.icFavoriteBorder);
        }
    }

    /**
     * 请求删除当前媒体项
     * - Android 11 (R) 以上使用系统删除请求
     * - 旧版本：在后台删除文件并刷新列表
     */
    private void requestDelete() {
        List<Uri> list = new ArrayList<>();
        // Android 11 and later needs a system confirmation to delete media the app may not own;
        // older releases delete through MediaActionHelper without one.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            if (items != null && items.size() > 0) {
                // Only the current page's item is deleted, identified by its content URI string.
                list.add(Uri.parse(items.get(PageIndex.index).getUri()));
                if (list.size() == 0) {
                    Toast.makeText(getContext(),
                            getResources().getString(StringResources.nothingSelected),
                            Toast.LENGTH_SHORT).show();
                } else {
                    // The request is built through ThreadUtils.execute. When the user confirms,
                    // onActivityResult sees request code 555 and calls viewModel.load, which
                    // drives the LiveData observers that rebuild the list.
                    ThreadUtils.execute(() -> requestMediaDelete(list));
                }
            }
        } else {
            List<MediaItem> mlist = new ArrayList<>();
            if (items != null && items.size() > 0) {
                mlist.add(items.get(PageIndex.index));
                if (mlist.size() == 0) {
                    Toast.makeText(getContext(),
                            getResources().getString(StringResources.nothingSelected),
                            Toast.LENGTH_SHORT).show();
                } else {
                    // The completion callback is switched to the UI thread before touching views,
                    // the list or adapters.
                    MediaActionHelper.deleteItems(getContext(), mlist, new MediaActionHelper.Callback() {
                        @Override
                        public void onDone() {
                            getActivity().runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    // After the removal, the same index points at the item that
                                    // followed the deleted one.
                                    items.remove(PageIndex.index);
                                    pagerAdapter.notifyDataSetChanged();
                                    // Setting the adapter again makes ViewPager drop and recreate
                                    // its pages, because notifyDataSetChanged alone keeps existing
                                    // pages unless the adapter reports them as removed.
                                    binding.viewPager.setAdapter(pagerAdapter);
                                    // ViewPager clamps the index into range. For example, with 5
                                    // items and index 4, deleting leaves 4 items and
                                    // setCurrentItem(4) lands on index 3, the new last page.
                                    binding.viewPager.setCurrentItem(PageIndex.index);
                                    thumbAdapter.notifyDataSetChanged();
                                }
                            });
                        }
                    });
                }
            }
        }
    }

    /**
     * 显示移入回收站/删除的确认弹窗
     */
    private void showTrashMenu() {

        ArrayList<Uri> all = new ArrayList<>();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
        all.add(Uri.parse(items.get(PageIndex.index).getUri()));
        }
        // Builds the shared confirm layout as a bottom-anchored dialog with a transparent window,
        // so only the layout's own background shows.
        Dialog dialog = new Dialog(getContext(), R.style.Base_Theme_AppCompat_Dialog_Alert);
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        dialog.setContentView(LayoutIds.dialogConfirm);
        dialog.getWindow().setGravity(Gravity.BOTTOM);
        dialog.setCancelable(true);
        TextView confirm = dialog.findViewById(ResourceIds.confirmText);
        TextView cancel = dialog.findViewById(ResourceIds.cancelText);

        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The dialog is closed before the system request or deletion starts, so it cannot
                // be tapped twice.
                dialog.dismiss();

                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    List<Uri> list = new ArrayList<>();
                    list.add(Uri.parse(items.get(PageIndex.index).getUri()));
                    if (list.size() == 0) {
                        Toast.makeText(getContext(),
                                getResources().getString(StringResources.nothingSelected),
                                Toast.LENGTH_SHORT).show();
                    } else {
                        // With the value true, createTrashRequest asks the system to move the
                        // current item to the trash. Its result comes back as request code 555 and
                        // triggers a reload.
                        PendingIntent pi = MediaStore.createTrashRequest(getContext().getContentResolver(), list, true);
                        try {
                            startIntentSenderForResult(pi.getIntentSender(), 555, null, 0, 0, 0, null);
                        } catch (IntentSender.SendIntentException e) {
                            e.printStackTrace();
                        }
                    }
                } else {
                    // Before Android 11 there is no system trash request, so the item goes through
                    // MediaActionHelper.deleteItems, and the list and pager are then rebuilt in
                    // place as in requestDelete.
                    List<MediaItem> mlist = new ArrayList<>();
                    mlist.add(items.get(PageIndex.index));
                    if (mlist.size() == 0) {
                        Toast.makeText(getContext(),
                                getResources().getString(StringResources.nothingSelected),
                                Toast.LENGTH_SHORT).show();
                    } else {
                        MediaActionHelper.deleteItems(getContext(), mlist, new MediaActionHelper.Callback() {
                            @Override
                            public void onDone() {
                                getActivity().runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        items.remove(PageIndex.index);
                                        pagerAdapter.notifyDataSetChanged();
                                        binding.viewPager.setAdapter(pagerAdapter);
                                        binding.viewPager.setCurrentItem(PageIndex.index);
                                        thumbAdapter.notifyDataSetChanged();
                                    }
                                });
                            }
                        });
                    }
                }
            }
        });
        dialog.show();
    }

    /**
     * 把当前图片设置为壁纸（通过 Glide 加载 Bitmap 后在后台设置）
     */
    public void setAsWallpaper(int operation) {
        // The operation is a WallpaperManager flag. The menu passes FLAG_SYSTEM for the home
        // screen, FLAG_LOCK for the lock screen, and 0 for both.
        Glide.with(getActivity())
                .asBitmap()
                .load(items.get(PageIndex.index).getPath())
                .into(new com.bumptech.glide.request.target.SimpleTarget<Bitmap>() {
                    // WallpaperManager.setBitmap blocks while it stores the image, so this runs
                    // through ThreadUtils.execute rather than inside the Glide callback.
                    private void applyWallpaper(int operation, Bitmap resource) {
                        try {
                            WallpaperManager wm = WallpaperManager.getInstance(getContext());
                            // The flagged overload exists only from API 24. Operation 0, or any
                            // older release, uses the plain setBitmap.
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N && operation != 0) {
                                wm.setBitmap(resource, null, false, operation);
                            } else {
                                wm.setBitmap(resource);
                            }

                            // The fragment may have been detached while the wallpaper was being
                            // written, so the toast is posted only when an activity is still
                            // present.
                            if (getActivity() != null) {
                                getActivity().runOnUiThread(() -> Toast.makeText(getActivity(),
                                        getResources().getString(StringResources.wallpaperSet),
                                        Toast.LENGTH_SHORT).show());
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onResourceReady(Bitmap resource, com.bumptech.glide.request.transition.Transition<? super Bitmap> transition) {
                        // Glide delivers the decoded bitmap on the main thread; the work is handed
                        // off from here.
                        ThreadUtils.execute(() -> applyWallpaper(operation, resource));
                    }
                });

    }

    /**
     * 执行播放/暂停按钮点击处理（同时同步播放器状态）
     */
    private void onPlaybackClicked(View v) {
        // Worked case: with playing true, it posts "pause", then updatePlayIcon(true) sets playing
        // to false and shows the play icon. With playing false, it posts "playing" followed by the
        // current mute state so the video resumes at the right volume, then updatePlayIcon(false)
        // sets playing to true and shows the pause icon.
        if (playing) {
            EventBus.getDefault().post(new PlayerEvent(PageIndex.index, "pause"));
        } else {
            EventBus.getDefault().post(new PlayerEvent(PageIndex.index, "playing"));
            if (muted) {
                EventBus.getDefault().post(new PlayerEvent(PageIndex.index, "mute"));
            } else {
                EventBus.getDefault().post(new PlayerEvent(PageIndex.index, "nomute"));
            }

        }
        updatePlayIcon(playing);
    }

    /**
     * 切换静音
     */
    private void toggleMute(View v) {
        // Trash-bar variant of mute toggling that updates the icons on both bars. The posted event
        // also comes back to onEvent, which sets the same flag and bottom icon again.
        if (muted) {
            muted = false;
            binding.bottomBar.muteButton.setImageResource(DrawableIds.icVolume);
            binding.trashBar.muteButton.setImageResource(DrawableIds.icVolume);
            EventBus.getDefault().post(new PlayerEvent(PageIndex.index, "nomute"));
        } else {
            muted = true;
            binding.bottomBar.muteButton.setImageResource(DrawableIds.icMute);
            binding.trashBar.muteButton.setImageResource(DrawableIds.icMute);
            EventBus.getDefault().post(new PlayerEvent(PageIndex.index, "mute"));
        }
    }

    /**
     * 删除按钮点击转发
     */
    private void onDeleteClicked(View v) {
        // Trash-bar delete uses the same request path as a direct delete, with no extra
        // confirmation dialog.
        requestDelete();
    }

    /**
     * 恢复按钮点击转发
     */
    private void onTrashConfirmClicked(View v) {
        // 显示恢复确认弹窗
        showTrashConfirm();
    }

    /**
     * Empty completion callback handed to MediaActionHelper by requestStorageAccess.
     */
    private static void noop() { }

    /**
     * 使用信息面板中的宽高继续执行媒体操作
     */
    private void requestStorageAccess() {
        // Relies on infoSheet having been created from the info menu item; it is reached after
        // request code 333 returns RESULT_OK.
        new MediaActionHelper(getContext(), viewModel, () -> noop()).launch(infoSheet.width(), infoSheet.height());
    }

    /**
     * Click target for the top action button, which therefore does nothing; updateVideoControls
     * keeps that button hidden.
     */
    private static void noopView(View v) { }

    /**
     * 关闭按钮点击处理（触发关闭动画）
     */
    private void onCloseClicked(View v) {
        animateClose();
    }

    /**
     * 播放按钮点击处理（备用入口）
     */
    private void onPlaybackAltClicked(View v) {
        // Bottom-bar twin of onPlaybackClicked, with the same event sequence and icon flip.
        if (playing) {
            EventBus.getDefault().post(new PlayerEvent(PageIndex.index, "pause"));
        } else {
            EventBus.getDefault().post(new PlayerEvent(PageIndex.index, "playing"));
            if (muted) {
                EventBus.getDefault().post(new PlayerEvent(PageIndex.index, "mute"));
            } else {
                EventBus.getDefault().post(new PlayerEvent(PageIndex.index, "nomute"));
            }
        }
        updatePlayIcon(playing);
    }

    private boolean isSameItem(MediaItem favorite) {
        // Matches when the favorite's path contains the current item's path as a substring, which
        // is looser than the exact equality used in currentFavorite.
        return favorite.getPath().contains(items.get(PageIndex.index).getPath());
    }

    /**
     * 收藏按钮点击处理
     * - 如果在收藏视图，移出收藏并保存
     * - 否则在收藏和非收藏之间切换，并持久化更新
     */
    private void onFavoriteClicked(View v) {
        // With nothing left to show, the screen is left directly. Exceptions from popping, such as
        // a pop attempted while the manager is mid-transaction, are swallowed.
        if (items.size() == 0) {
            ((PhotosActivity) getActivity()).hideSelectionBar();
            hostActivity.getBottomNav().setVisibility(View.VISIBLE);
            try {
                getFragmentManager().popBackStackImmediate();
            } catch (Exception e) {

            }
            return;
        }
        // In mode 4, items is a copy of the favorites list, so PageIndex.index is also the right
        // index into favorites.
        if (mode == 4) {
            viewModel.favorites.getValue().remove(PageIndex.index);
            // setValue with the same list object still notifies observers, and in mode 4 the
            // favorites observer reloads items and rebuilds the pager.
            viewModel.favorites.setValue(viewModel.favorites.getValue());
            // FavoriteStore.save persists the updated list, so favorites survive beyond this
            // LiveData.
            FavoriteStore.save(viewModel.favorites.getValue());
            reloadItems();
            pagerAdapter.notifyDataSetChanged();
            binding.viewPager.setAdapter(pagerAdapter);
            thumbAdapter.notifyDataSetChanged();
        } else {
            // Toggling waits until the full media list has loaded.
            if (viewModel.allMedia.getValue() == null) return;
            if (currentFavorite() != null) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    // removeIf is only available from API 24, hence the version guard; every
                    // favorite whose path contains the current path is removed.
                    viewModel.favorites.getValue().removeIf(favorite -> isSameItem(favorite));
                }
                binding.bottomBar.favoriteButton.setImageResource(DrawableIds.icFavoriteBorder);
            } else {
                // This uses the pager's own current item rather than PageIndex.index. The two
                // agree once a page change has settled.
                viewModel.favorites.getValue().add(items.get(binding.viewPager.getCurrentItem()));
                binding.bottomBar.favoriteButton.setImageResource(DrawableIds.icFavorite);
            }
            // Re-publishing notifies other observers of the favorites. In modes other than 4, this
            // fragment's own favorites observer ignores the change.
            viewModel.favorites.setValue(viewModel.favorites.getValue());
            FavoriteStore.save(viewModel.favorites.getValue());
        }
    }

    /**
     * 静音按钮点击处理
     */
    private void onMuteClicked(View v) {
        if (muted) {
            muted = false;
            binding.bottomBar.muteButton.setImageResource(DrawableIds.icVolume);
            EventBus.getDefault().post(new PlayerEvent(PageIndex.index, "nomute"));
        } else {
            muted = true;
            binding.bottomBar.muteButton.setImageResource(DrawableIds.icMute);
            EventBus.getDefault().post(new PlayerEvent(PageIndex.index, "mute"));
        }
    }

    /**
     * 分享当前媒体项
     */
    private void shareCurrent(View v) {
        try {
            // The authority must match the FileProvider declared for the package. A path outside
            // the provider's configured roots throws, and the catch turns that into a tap that
            // does nothing.
            Uri uri = FileProvider.getUriForFile(getContext(), PhotosActivity.packageName + ".provider", new File(items.get(PageIndex.index).getPath()));
            Intent intent = new Intent(Intent.ACTION_SEND);
            // A single intent type string covers both images and videos for the chooser.
            intent.setType("image/* video/*");
            intent.putExtra(Intent.EXTRA_STREAM, uri);
            startActivity(Intent.createChooser(intent, "Share image")); // 选择 app
        } catch (Exception e) {
        }
    }

    /**
     * 删除按钮点击处理（弹出确认）
     */
    private void onDeleteButtonClicked(View v) {
        // Bottom-bar delete asks for confirmation first, unlike the trash-bar delete.
        showTrashMenu();
    }

    /**
     * 关闭动画完成后的收尾：恢复底部导航并关闭当前 fragment
     */
    private void onCloseFinished() {
        ((PhotosActivity) getActivity()).hideSelectionBar();
        hostActivity.getBottomNav().setVisibility(View.VISIBLE);
        // Posting defers the pop until the animation's end action has returned. BackStackPopper
        // falls back to the activity's back handling when the stack is empty.
        new Handler().post(new BackStackPopper(DetailImageFragment.this));
    }

    /**
     * 带预算的工厂方法
     */
    public static DetailImageFragment newInstanceWithBudget(int position, String budget, int type,
                                                            int[] location, int width, int height) {
        // The keys match those read in onCreateView: "type" becomes mode, "widget" and "height"
        // size the source rectangle, and "budget_name" selects the budget filter.
        Bundle args = new Bundle();
        args.putInt("INDEX_DETAIL_IMAGE", position);
        args.putString("budget_name", budget);
        args.putInt("type", type);
        args.putInt("widget", width);
        args.putInt("height", height);
        args.putIntArray("screenLocation", location);
        DetailImageFragment fragment = new DetailImageFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * No budget name is stored, so reloadItems chooses the list from the type alone.
     */
    public static DetailImageFragment newInstanceWithType(int type, int[] location, int width, int height) {
        Bundle args = new Bundle();
        // 记录类型与位置、大小等信息，供动画和布局计算使用
        args.putInt("type", type);
        args.putInt("widget", width);
        args.putInt("height", height);
        args.putIntArray("screenLocation", location);
        DetailImageFragment fragment = new DetailImageFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * No "type" key is stored, so Bundle.getInt returns 0. With budgetName also null, reloadItems
     * shows all media and the info panel uses the main container.
     */
    public static DetailImageFragment newInstanceWithLocation(int[] location, int width, int height) {
        Bundle args = new Bundle();
        args.putInt("widget", width);
        args.putInt("height", height);
        args.putIntArray("screenLocation", location);
        DetailImageFragment fragment = new DetailImageFragment();
        fragment.setArguments(args);
        return fragment;
    }

    private void animateOpen() {
        // A pivot at 0,0 makes scaling keep the top-left corner fixed at the translation point.
        // For example, a scale of 0.25 with a translation of (100, 500) covers exactly a
        // 270-pixel-wide thumbnail at screen x 100 on a 1080-pixel layout.
        binding.dragLayout.setPivotX(0);
        binding.dragLayout.setPivotY(0);
        // A zero layout size in onPreDraw yields an infinite or NaN scale, which setScaleX rejects
        // with an exception. The catch then leaves the layout at full size.
        try {
            binding.dragLayout.setScaleX(scaleXStart);
            binding.dragLayout.setScaleY(scaleYStart);
        } catch (Exception e) {

        }
        // 设置初始位置
        binding.dragLayout.setTranslationX(offsetX);
        binding.dragLayout.setTranslationY(offsetY);

        // 执行放大/平移动画
        binding.dragLayout.animate()
                .setDuration(150)
                .scaleX(1f)
                .scaleY(1f)
                .translationX(0)
                .translationY(0)
                .setInterpolator(new DecelerateInterpolator());

        ObjectAnimator anim = ObjectAnimator.ofInt(binding.getRoot(), "alpha", 0, 255);
        anim.setDuration(150);
        anim.start();
    }

    private void animateClose() {
        // The chrome is hidden and the backgrounds cleared, so only the shrinking image is seen
        // over the screen underneath.
        binding.topBar.getRoot().setVisibility(View.INVISIBLE);
        binding.bottomBar.getRoot().setVisibility(View.INVISIBLE);
        binding.bottomBackground.setVisibility(View.INVISIBLE);
        binding.thumbList.setVisibility(View.INVISIBLE);

        binding.dragLayout.setBackgroundColor(Color.TRANSPARENT);
        binding.viewPager.setBackgroundColor(Color.TRANSPARENT);

        // Reverses animateOpen to the thumbnail rectangle. withEndAction runs onCloseFinished only
        // after the shrink completes.
        binding.dragLayout.animate()
                .setDuration(150)
                .scaleX(scaleXStart)
                .scaleY(scaleYStart)
                .translationX(offsetX)
                .translationY(offsetY)
                .withEndAction(this::onCloseFinished);

        ObjectAnimator anim = ObjectAnimator.ofInt(binding.getRoot(), "alpha", 0, 255);
        anim.setDuration(150);
        anim.start();
    }

    /**
     * 更新播放图标并设置 playing 标志
     */
    private void updatePlayIcon(boolean playing) {
        // The argument is the state before the toggle. true stores false and shows the play icon;
        // false stores true and shows the pause icon.
        if (playing) {
            this.playing = false;
            binding.bottomBar.playButton.setImageResource(DrawableIds.icPlay);
            binding.trashBar.playButton.setImageResource(DrawableIds.icPlay);
        } else {
            // 切换到播放态
            this.playing = true;
            binding.bottomBar.playButton.setImageResource(DrawableIds.icPause);
            binding.trashBar.playButton.setImageResource(DrawableIds.icPause);
        }
    }

    private void setupPager() {

        // A fresh adapter is built on each call, replacing any earlier one, and only when there is
        // something to page through.
        if (items.size() > 0) {
            pagerAdapter = new DetailPagerAdapter(this, items, new PagerCallback() {
                @Override
                public void onTap() {

                    // A tap toggles between immersive viewing and showing the chrome.
                    if (binding.topBar.getRoot().getVisibility() == View.VISIBLE) {

                        binding.topBar.getRoot().setVisibility(View.INVISIBLE);
                        binding.bottomBar.getRoot().setVisibility(View.INVISIBLE);
                        binding.bottomBackground.setVisibility(View.INVISIBLE);
                        binding.trashBar.getRoot().setVisibility(View.GONE);
                        binding.thumbList.setVisibility(View.INVISIBLE);
                        // While the chrome is hidden the background is forced to black.
                        binding.dragLayout.setBackgroundColor(Color.BLACK);

                    } else {
                        binding.topBar.getRoot().setVisibility(View.VISIBLE);
                        // In mode 3 the trash bar takes the place of the bottom bar and its
                        // background.
                        if (mode == 3) {
                            binding.trashBar.getRoot().setVisibility(View.VISIBLE);
                            binding.bottomBar.getRoot().setVisibility(View.INVISIBLE);
                            binding.bottomBackground.setVisibility(View.INVISIBLE);
                        } else {
                            binding.trashBar.getRoot().setVisibility(View.GONE);
                            binding.bottomBar.getRoot().setVisibility(View.VISIBLE);
                            binding.bottomBackground.setVisibility(View.VISIBLE);
                        }
                        binding.thumbList.setVisibility(View.VISIBLE);
                        TypedValue tv = new TypedValue();
                        // When the theme attribute points to a resource, resourceId is non-zero
                        // and the resource is applied. Otherwise tv.data holds the colour value
                        // itself.
                        getActivity().getTheme().resolveAttribute(AttrIds.detailBackground, tv, true);
                        int backgroundResId = tv.resourceId;
                        if (backgroundResId != 0) {
                            binding.dragLayout.setBackgroundResource(backgroundResId);
                        } else {
                            binding.dragLayout.setBackgroundColor(tv.data);
                        }
                    }

                }

                @Override
                public void onReset() {
                    // Resets the icon to the play state and sets playing to false.
                    updatePlayIcon(true);
                }
            });
            binding.viewPager.setAdapter(pagerAdapter);
            // Jumps to the shared index without animation, so reopening or rebuilding lands on the
            // right page at once.
            binding.viewPager.setCurrentItem(PageIndex.index, false); // 不做动画
        }
        // If the list is now empty, an adapter from an earlier call is still notified.
        if (pagerAdapter != null) {
            pagerAdapter.notifyDataSetChanged();
        }
    }

    public MediaItem currentFavorite() {
        // Returns null until favorites have loaded. Otherwise it scans linearly for an exact path
        // match against the pager's current item.
        if (viewModel.favorites.getValue() == null) {
            return null;
        }
        for (MediaItem f : viewModel.favorites.getValue()) {
            if (f.getPath().equals(items.get(binding.viewPager.getCurrentItem()).getPath())) {
                return f;
            }
        }
        return null;
    }

    void showTrashConfirm() {
        // Reuses the delete confirmation layout, relabelled and recoloured as a restore action.
        Dialog dialog = new Dialog(getContext(), R.style.Base_Theme_AppCompat_Dialog_Alert);
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        dialog.setContentView(LayoutIds.dialogConfirm);
        dialog.getWindow().setGravity(Gravity.BOTTOM);
        dialog.setCancelable(true);
        TextView confirm = dialog.findViewById(ResourceIds.confirmText);
        confirm.setText(getString(StringResources.restore));
        confirm.setTextColor(getResources().getColor(ColorIds.restoreText));
        TextView cancel = dialog.findViewById(ResourceIds.cancelText);

        cancel.setOnClickListener(v -> dismissDialog(dialog, v));

        confirm.setOnClickListener(v -> confirmTrash(dialog, v));
        dialog.show();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The follow-up is posted so it runs after result handling returns, using the width and
        // height held by the info sheet.
        if (requestCode == 333 && resultCode == Activity.RESULT_OK) {
            new Handler().post(() -> requestStorageAccess());
        }
        // After the system deleted, trashed (555) or restored (666) the item, the lists are read
        // again.
        if ((requestCode == 555 || requestCode == 666) && resultCode == Activity.RESULT_OK) {
            viewModel.load();
        }
    }

    /**
     * 确认对话框取消按钮点击处理
     */
    private static void dismissDialog(Dialog dialog, View v) {
        dialog.dismiss();
    }

    /**
     * 恢复确认点击处理：Android 11 (R) 以上请求把当前项从回收站恢复
     */
    private void confirmTrash(Dialog dialog, View v) {
        dialog.dismiss();

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            List<Uri> list = new ArrayList<>();
            list.add(Uri.parse(items.get(PageIndex.index).getUri()));
            // With the value false, createTrashRequest asks the system to take the item out of the
            // trash. Its result code 666 leads to a reload in onActivityResult.
            PendingIntent pi = MediaStore.createTrashRequest(
                    getContext().getContentResolver(),
                    list, false);

            try {
                startIntentSenderForResult(pi.getIntentSender(), 666, null, 0, 0, 0, null);
            } catch (IntentSender.SendIntentException e) {
                e.printStackTrace();
            }

        } else {
            List<MediaItem> list = new ArrayList<>();
            for (MediaItem item : viewModel.trashMedia.getValue()) {
                if (item.isSelected()) {
                    list.add(item);
                }
            }
        }
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflated with the fragment's own inflater and not attached here; the returned root is
        // attached by the FragmentManager.
        binding = FragmentDetailImageBinding.inflate(getLayoutInflater());

        // Scoped to the activity, so the media, trash and favorites LiveData are shared with the
        // activity's other fragments.
        viewModel = new ViewModelProvider(getActivity()).get(PhotoViewModel.class);

        // 隐藏底部导航，进入详情页
        hostActivity = ((PhotosActivity) getActivity());
        // Each exit path, including close, pop and an emptied list, makes the bottom navigation
        // visible again.
        hostActivity.getBottomNav().setVisibility(View.GONE);

        // 处理系统返回事件：触发关闭动画
        requireActivity().getOnBackPressedDispatcher().addCallback(getViewLifecycleOwner(), new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                if (getFragmentManager() != null) {
                    animateClose();
                }
            }
        });

        // Missing keys fall back to Bundle defaults of 0 and null. mode and budgetName must be
        // read before reloadItems, which selects the source list from them.
        if (getArguments() != null) {
            mode = getArguments().getInt("type");
            widgetWidth = getArguments().getInt("widget");
            sourceHeight = getArguments().getInt("height");
            screenLocation = getArguments().getIntArray("screenLocation");
            budgetName = getArguments().getString("budget_name");

        }
        // Items must be loaded before setupPager, which builds the pager only when the list is
        // non-empty.
        reloadItems();
        setupPager();
        setupBottomActions();
        // LiveData delivers only once the view lifecycle is started, after this method returns. By
        // then thumbAdapter, created further down, is assigned.
        viewModel.allMedia.observe(getViewLifecycleOwner(), mediaItems -> {
            if (mediaItems != null) {
                viewModel.refresh();
                reloadItems();
                setupPager();
                thumbAdapter.notifyDataSetChanged();
            }
        });
        viewModel.favorites.observe(getViewLifecycleOwner(), new Observer<List<MediaItem>>() {
            @Override
            public void onChanged(@Nullable List<MediaItem> list) {

                // Only the favorites screen reacts. An empty list leaves the screen, then the
                // items are still rebuilt from the empty list.
                if (list != null && mode == 4) {

                    if (list.size() == 0) {
                        ((PhotosActivity) getActivity()).hideSelectionBar();
                        hostActivity.getBottomNav().setVisibility(View.VISIBLE);
                        try {
                            getFragmentManager().popBackStackImmediate();
                        } catch (Exception e) {

                        }
                    }
                    reloadItems();// 重新加载 items
                    setupPager();
                    thumbAdapter.notifyDataSetChanged();
                }
            }
        });
        viewModel.trashMedia.observe(getViewLifecycleOwner(), new Observer<List<MediaItem>>() {
            @Override
            public void onChanged(@Nullable List<MediaItem> list) {

                // Trash mode copies the observed list directly instead of going through
                // reloadItems.
                if (list != null && mode == 3) {

                    if (list.size() == 0) {
                        ((PhotosActivity) getActivity()).hideSelectionBar();
                        hostActivity.getBottomNav().setVisibility(View.VISIBLE);
                        try {
                            getFragmentManager().popBackStackImmediate();
                        } catch (Exception e) {

                        }
                    }
                    hostActivity.getBottomNav().setVisibility(View.GONE);
                    items.clear();
                    items.addAll(list);
                    setupPager();
                    thumbAdapter.notifyDataSetChanged();
                }
            }
        });
        // A thumbnail tap posts a smooth pager move, so it runs after the strip's own click
        // handling.
        thumbAdapter = new ThumbAdapter(getContext(), items, pos -> binding.viewPager.post(() -> binding.viewPager.setCurrentItem(pos, true)));

        // Sets the initial button state for the opening item, before any page-change callback has
        // fired.
        updateItemControls(PageIndex.index);
        updateFavoriteIcon();
        binding.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                if (items.size() == 0) {
                    return;
                }
                // During a drag, position is the page on the left of the visible pair. For
                // example, swiping from page 3 toward page 4 keeps reporting 3 until page 4 is
                // fully in view.
                PageIndex.index = position;
                updateVideoControls();
                // 静音按钮状态同步
                if (muted) {
                    binding.bottomBar.muteButton.setImageResource(DrawableIds.icMute);
                    EventBus.getDefault().post(new PlayerEvent(PageIndex.index, "mute"));
                } else {
                    boolean isVideo = items.get(position).getPath().contains(".mp4");
                    if (isVideo) {
                        binding.bottomBar.muteButton.setImageResource(DrawableIds.icVolume);
                        EventBus.getDefault().post(new PlayerEvent(PageIndex.index, "nomute"));
                    } else {
                        binding.bottomBar.muteButton.setImageResource(DrawableIds.icMute);
                        EventBus.getDefault().post(new PlayerEvent(PageIndex.index, "mute"));
                    }
                }
            }

            @Override
            public void onPageSelected(int position) {
                if (items.size() == 0) {
                    return;
                }
                PageIndex.index = position;

                // Tells the adapter which page is now current.
                pagerAdapter.selectPosition(position);
                if (items.get(position).getPath() != null && items.get(position).getPath().contains(".mp4")) {
                    // "start" carries the mute flag, so a newly selected video starts muted or
                    // unmuted.
                    EventBus.getDefault().post(new PlayerEvent(position, "start", muted));
                    // Passing false sets playing to true and shows the pause icon, since selecting
                    // a video starts it.
                    updatePlayIcon(false);

                    if (muted) {
                        binding.bottomBar.muteButton.setImageResource(DrawableIds.icMute);
                        EventBus.getDefault().post(new PlayerEvent(position, "mute"));
                    } else {
                        binding.bottomBar.muteButton.setImageResource(DrawableIds.icVolume);
                        EventBus.getDefault().post(new PlayerEvent(position, "nomute"));
                    }

                } else {
                    // Non-video pages get "exit" for their position.
                    EventBus.getDefault().post(new PlayerEvent(position, "exit"));
                    binding.bottomBar.muteButton.setImageResource(DrawableIds.icMute);
                }

                binding.thumbList.scrollToPosition(PageIndex.index);
                updateItemControls(position);
                updateFavoriteIcon();
                // Forces the playing state again after the icon and control updates.
                playing = true;
                updateVideoControls();
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // This is the first point after layout at which the drag layout's size and screen position
        // are known.
        binding.dragLayout.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
                // The listener removes itself first, so the open animation is set up only once.
                binding.dragLayout.getViewTreeObserver().removeOnPreDrawListener(this);
                int[] rootLoc = new int[2];
                binding.dragLayout.getLocationOnScreen(rootLoc);
                // For example, a thumbnail at screen (100, 500) and a layout at (0, 0) give an
                // offset of (100, 500).
                offsetX = screenLocation[0] - rootLoc[0];
                offsetY = screenLocation[1] - rootLoc[1];
                // For example, a 270-pixel-wide thumbnail over a 1080-pixel-wide layout gives a
                // starting x scale of 0.25.
                scaleXStart = (float) (widgetWidth) / binding.dragLayout.getWidth();
                scaleYStart = (float) (sourceHeight) / binding.dragLayout.getHeight();

                animateOpen();
                // Returning true lets this first frame draw, with the starting transform already
                // applied by animateOpen.
                return true;
            }
        });
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false);
        binding.thumbList.setLayoutManager(layoutManager);
        // Centre snapping makes the settled thumbnail the selected one.
        GravitySnapHelper snapHelper = new GravitySnapHelper(Gravity.CENTER);
        snapHelper.attachToRecyclerView(binding.thumbList);
        // CENTER 也可以更改 START END TOP BOTTOM
        snapHelper.setGravity(Gravity.CENTER, true);
        snapHelper.setSnapListener(new GravitySnapHelper.SnapListener() {
            @Override
            public void onSnap(int postion) {
                // The shared index is updated at once, and the pager move is posted to run after
                // the strip's scroll handling.
                PageIndex.index = postion;
                binding.viewPager.post(() -> {
                    // 同步 pager
                    suppressPageSync = true;
                    binding.viewPager.setCurrentItem(postion, false);
                });
            }
        });
        // Allows the last thumbnail to snap to the centre too.
        snapHelper.setSnapLastItem(true);
        binding.thumbList.scrollToPosition(PageIndex.index);
        binding.thumbList.setAdapter(thumbAdapter);
        binding.thumbList.addItemDecoration(new SpacingDecoration());
        // Scrolls again after 100 ms, once the adapter is attached and the strip has laid out, so
        // the strip starts at the current item.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                binding.thumbList.scrollToPosition(PageIndex.index);
            }
        }, 100);

        binding.topBar.actionButton.setOnClickListener(v -> noopView(v));
        binding.topBar.backButton.setOnClickListener(v -> onCloseClicked(v));
        binding.bottomBar.playButton.setOnClickListener(v -> onPlaybackAltClicked(v));
        binding.bottomBar.favoriteButton.setOnClickListener(v -> onFavoriteClicked(v));
        // Set at view creation, so the info button ignores taps during the first second after
        // opening.
        lastOpenTime = System.currentTimeMillis();
        binding.bottomBar.infoButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Debounce of 1000 ms. A tap 400 ms after the last accepted one is ignored, and a
                // tap 1200 ms after it opens the panel.
                if (System.currentTimeMillis() - lastOpenTime > 1000) {

                    lastOpenTime = System.currentTimeMillis();
                    Fragment ind = new DetailInfoFragment();
                    Bundle args = new Bundle();
                    // The current item is passed as a Serializable argument, which requires
                    // MediaItem to implement Serializable.
                    args.putSerializable("INDEX_DETAIL_IMAGE", (Serializable) items.get(PageIndex.index));
                    ind.setArguments(args);

                    // The panel is added to the container that matches where the viewer was
                    // opened: the main container for the plain list, the favorites container in
                    // mode 4, and the album container otherwise.
                    if (budgetName == null && mode == 0) {
                        getFragmentManager().beginTransaction()
                                .setCustomAnimations(
                                        AnimIds.enter,    // enter
                                        AnimIds.exit, // exit
                                        AnimIds.popEnter,    // popEnter
                                        AnimIds.popExit) // popExit

                                .setReorderingAllowed(true)
                                .add(ResourceIds.mainContainer, ind)
                                .addToBackStack(getClass().getName())  // 添加到返回栈
                                .commit();

                    } else if (mode == 4) {
                        getFragmentManager().beginTransaction()
                                .setCustomAnimations(
                                        AnimIds.enter,    // enter
                                        AnimIds.exit, // exit
                                        AnimIds.popEnter,    // popEnter
                                        AnimIds.popExit) // popExit

                                .setReorderingAllowed(true)
                                .add(ResourceIds.favoriteContainer, ind)
                                .addToBackStack(getClass().getName())  // 添加到返回栈
                                .commit();

                    } else {
                        getFragmentManager().beginTransaction()
                                .setCustomAnimations(
                                        AnimIds.enter,    // enter
                                        AnimIds.exit, // exit
                                        AnimIds.popEnter,    // popEnter
                                        AnimIds.popExit) // popExit

                                .setReorderingAllowed(true)
                                .add(ResourceIds.albumContainer, ind)
                                .addToBackStack(getClass().getName())  // 添加到返回栈
                                .commit();
                    }
                }

            }

        });
        binding.bottomBar.muteButton.setOnClickListener(v -> onMuteClicked(v));
        binding.bottomBar.shareButton.setOnClickListener(v -> shareCurrent(v));
        binding.bottomBar.deleteButton.setOnClickListener(v -> onDeleteButtonClicked(v));
        // Setting a listener marks the layout clickable, so it consumes taps even though the
        // handler is empty.
        binding.dragLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        binding.dragLayout.setDragListener(new DragLayout.DragListener() {
            @Override
            public void onDragStart(float dx, float dy) {
                // Hides the chrome and clears the backgrounds at drag start, so the screen
                // underneath shows around the dragged image.
                binding.topBar.getRoot().setVisibility(View.INVISIBLE);
                binding.bottomBar.getRoot().setVisibility(View.INVISIBLE);
                binding.bottomBackground.setVisibility(View.INVISIBLE);
                binding.thumbList.setVisibility(View.INVISIBLE);

                binding.dragLayout.setBackgroundColor(Color.TRANSPARENT);
                binding.viewPager.setBackgroundColor(Color.TRANSPARENT);
                binding.pagerContainer.setBackgroundColor(Color.TRANSPARENT);
            }

            @Override
            public void onDragEnd(float dx, float dy) {
                // Only the vertical distance counts. For example, dy 80 closes and dy -150 closes,
                // while dy -60 or 30 restores the chrome and the themed background.
                if (dy > 50 || dy < -100) { // 超过阈值才关闭
                    animateClose();
                } else {
                    binding.bottomBar.getRoot().setVisibility(View.VISIBLE);
                    binding.bottomBackground.setVisibility(View.VISIBLE);
                    binding.topBar.getRoot().setVisibility(View.VISIBLE);
                    binding.thumbList.setVisibility(View.VISIBLE);
                    TypedValue tv = new TypedValue();
                    getContext().getTheme().resolveAttribute(AttrIds.detailBackground, tv, true);
                    int backgroundResId = tv.resourceId;
                    if (backgroundResId != 0) {
                        binding.dragLayout.setBackgroundResource(backgroundResId);
                    } else {
                        binding.dragLayout.setBackgroundColor(tv.data);
                    }
                }
            }
        });

        // 顶部菜单按钮
        binding.topBar.moreButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Builds the overflow menu on each tap, anchored to the tapped button.
                PopupMenu popup = new PopupMenu(getContext(), v);
                popup.getMenuInflater().inflate(MenuIds.detailMenu, popup.getMenu());
                popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                    @Override
                    public boolean onMenuItemClick(MenuItem item) {
                        if (item.getItemId() == ResourceIds.menuInfo) {
                            // The sheet is kept in a field because requestStorageAccess later
                            // reads its width and height.
                            infoSheet = new InfoSheet(DetailImageFragment.this, budgetName, items);
                            infoSheet.show(getChildFragmentManager(), getTag());
                        } else if (item.getItemId() == ResourceIds.menuWallpaper) {
                            final BottomSheetDialog sheet = new BottomSheetDialog(getContext(), StyleIds.bottomSheetTheme);
                            View view = LayoutInflater.from(getContext())
                                    .inflate(LayoutIds.sheetWallpaper, null);
                            view.findViewById(ResourceIds.wallpaperHome).setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) { // 主屏
                                    setAsWallpaper(WallpaperManager.FLAG_SYSTEM);
                                    sheet.dismiss();
                                }
                            });
                            view.findViewById(ResourceIds.wallpaperLock).setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) { // 锁屏
                                    setAsWallpaper(WallpaperManager.FLAG_LOCK);
                                    sheet.dismiss();
                                }
                            });
                            view.findViewById(ResourceIds.wallpaperBoth).setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) { // 锁屏+主屏
                                    // 0 selects the plain setBitmap path, which sets both home and
                                    // lock screens.
                                    setAsWallpaper(0);
                                    sheet.dismiss();
                                }
                            });
                            view.findViewById(ResourceIds.wallpaperCancel).setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) { // 取消
                                    sheet.dismiss();
                                }
                            });
                            sheet.setContentView(view);
                            sheet.show();
                        }
                        return true;
                    }
                });

                popup.show();
            }
        });

        return binding.getRoot();
    }

    /**
     * The subscription is sticky, so the last PlayerEvent posted is delivered again on
     * registration in onStart. Only "mute" and "nomute" change state here.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEvent(PlayerEvent event) {
        if (event != null && event.getAction().equals("mute")) {
            binding.bottomBar.muteButton.setImageResource(DrawableIds.icMute);
            this.muted = true;
        } else if (event != null && event.getAction().equals("nomute")) {
            this.muted = false;
            binding.bottomBar.muteButton.setImageResource(DrawableIds.icVolume);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registration is paired with unregistering in onStop, so no events reach this fragment
        // while it is stopped.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    // mode 3 为回收站，4 为收藏
    private void reloadItems() {
        if(items==null) return;
        // The list is cleared in place to keep the reference the adapters hold.
        items.clear();
        if (mode == 3 && viewModel.trashMedia.getValue() != null) {
            items.addAll(viewModel.trashMedia.getValue());
            // The overflow menu is hidden for trash items.
            binding.topBar.moreButton.setVisibility(View.GONE);
        } else if (mode == 1 && viewModel.albumMedia.getValue() != null) {
            items.addAll(viewModel.albumMedia.getValue());
        } else if (mode == 2) {
            // Mode 2 shows all media filtered through AppContext.filterByType.
            items.addAll(AppContext.filterByType(viewModel.allMedia.getValue()));
        } else if (mode == 4 && viewModel.favorites.getValue() != null) {
            items.addAll(viewModel.favorites.getValue());
            // An empty favorites list leaves the screen at once, when a fragment manager is
            // available.
            if (items.size() == 0) {
                if (getFragmentManager() != null) {
                    ((PhotosActivity) getActivity()).hideSelectionBar();
                    hostActivity.getBottomNav().setVisibility(View.VISIBLE);
                    try {
                        getFragmentManager().popBackStackImmediate();
                    } catch (Exception e) {

                    }
                }
            }
        } else if (budgetName != null) {
            // A budget filter applies only when mode is not 1 to 4, or when mode 1, 3 or 4 found
            // its LiveData still null.
            items.addAll(AppContext.filterByBudget(viewModel.allMedia.getValue(), budgetName));
        } else if (budgetName != null) {
            items.clear();
            items.addAll(AppContext.filterByBudget(viewModel.allMedia.getValue(), budgetName));

        } else {

            // Fallback to all media, applied only once that list has loaded.
            if (viewModel.allMedia.getValue() != null) {
                items.clear();
                items.addAll(viewModel.allMedia.getValue());
            }
        }
        // When the list is empty, leaving is deferred 100 ms on the main looper, so the pop does
        // not run inside the transaction or observer callback that called this. Any exception from
        // popping is swallowed.
        if (items.size() == 0) {
            if (getFragmentManager() != null) {
                new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            getFragmentManager().popBackStackImmediate();
                        } catch (Exception e) {

                        }
                        if (getActivity() != null) {
                            hostActivity.hideSelectionBar();
                        }
                        hostActivity.getBottomNav().setVisibility(View.VISIBLE);
                    }
                }, 100);
            }
        }
    }

    private void setupBottomActions() {

        // INVISIBLE keeps the spacer's slot in the layout while hiding it.
        binding.trashBar.spacer.setVisibility(View.INVISIBLE);

        // These handlers are used only in mode 3, where the trash bar replaces the bottom bar.
        binding.trashBar.deleteButton.setOnClickListener(v -> onDeleteClicked(v));

        binding.trashBar.restoreButton.setOnClickListener(v -> onTrashConfirmClicked(v));

        binding.trashBar.playButton.setOnClickListener(v -> onPlaybackClicked(v));

        binding.trashBar.muteButton.setOnClickListener(v -> toggleMute(v));
    }

    private void requestMediaDelete(List<Uri> list) {
        // createDeleteRequest exists only from Android 11, and its only caller is requestDelete's
        // Android 11 branch. The system asks the user to confirm and returns request code 555.
        PendingIntent pi = MediaStore.createDeleteRequest(getContext().getContentResolver(), list);
        try {
            startIntentSenderForResult(pi.getIntentSender(), 555, null, 0, 0, 0, null);
        } catch (IntentSender.SendIntentException e) {
            e.printStackTrace();
        }
    }
}
