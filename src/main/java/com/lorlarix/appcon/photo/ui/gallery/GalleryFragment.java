/*
 * Shows the media held by an activity-scoped PhotoViewModel in four tabs: a flat thumbnail grid
 * (position 3, selected at start), items grouped by folder (2), by folder and date (1), and a
 * last-items list (0). Each non-null emission of allMedia goes through showItems, which refills
 * the shared items list, refreshes the thumbnail grid, drops the three grouped adapters and
 * rebuilds them from the new list. Each build method returns early while its recycler already has
 * an adapter, so switching tabs reuses what was built. The action button's label doubles as the
 * selection-mode flag read by its click handler, leaveSelectionMode and showMenu, and the thumb
 * grid's column count lives in the static GalleryState.spanCount.
 */
package com.lorlarix.appcon.photo.ui.gallery;

import app.media.MediaQuery;
import model.MediaItem;
import util.GalleryState;
import viewmodel.PhotoViewModel;
import media.MediaActionHelper;
import media.PageIndex;
import core.AppContext;
import app.resources.ResourceIds;
import res.ResourceMenus;
import res.ResourceThemes;
import app.resources.StringResources;
import blur.BlurRenderer;

import com.lorlarix.appcon.photo.view.HeaderAdapter;
import com.lorlarix.appcon.photo.view.StickyHeaderGridLayoutManager;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewOutlineProvider;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.PopupMenu;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.lorlarix.appcon.photo.PhotosActivity;
import com.lorlarix.appcon.photo.ui.DetailImageFragment;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;

import adapter.DateGroupAdapter;
import adapter.LastItemsAdapter;
import adapter.PhotoGridAdapter;
import adapter.ThumbAdapter;

import base.BaseFragment;

import helper.IconSizes;
import helper.ImageSelectDialog;

import databinding.GalleryBinding;

/**
 * Gallery screen hosted by PhotosActivity; several handlers cast getActivity() to PhotosActivity,
 * so the fragment must be attached to that activity.
 */
public class GalleryFragment extends BaseFragment implements View.OnClickListener {
    /**
     * Taken from the activity's ViewModelProvider, so the same instance is shared with the
     * activity and any other fragment of it.
     */
    PhotoViewModel viewModel;
    /**
     * Working copy of the media list; it is only cleared, refilled and filtered in place, never
     * reassigned, and the same reference is handed to ThumbAdapter and read by the thumb grid's
     * span lookup.
     */
    List<MediaItem> items = new ArrayList<>();
    /**
     * Layout manager of the thumb recycler; the zoom menu changes its span count directly.
     */
    GridLayoutManager gridLayoutManager;
    /**
     * Set only when the selection menu item finds selected items; launchSelectionAction later
     * reads its two launchers.
     */
    ImageSelectDialog selectionDialog;
    /**
     * Rebuilt by buildFolderTab; showInFolderTab walks it to work out a scroll position in the
     * folder recycler.
     */
    List<List<MediaItem>> folderGroups = new ArrayList<>();
    /**
     * Rebuilt by buildDateTab; the last-items click handler walks it to work out a scroll position
     * in the date recycler.
     */
    List<List<MediaItem>> dateGroups = new ArrayList<>();
    List<MediaItem> lastItemGroups = new ArrayList<>();
    /**
     * Cleared on the first non-null list seen by showItems; it only gates a one-time log line.
     */
    private boolean firstLoad = true;

    private ThumbAdapter thumbAdapter;
    /**
     * Stays null until the folder tab is first built with at least one group, which is why its
     * users check for null.
     */
    PhotoGridAdapter photoAdapter;
    /**
     * Valid from onCreateView until onDestroyView sets it to null; every method that touches a
     * view goes through it.
     */
    private GalleryBinding binding;
    /**
     * Attached to the thumb recycler in buildThumbTab, when that recycler first gets its adapter.
     */
    private IconSizes snapHelper;

    /**
     * Builds a themed popup anchored to the menu button; the third menu item is hidden while the
     * action button reads the select label, so it is visible only in selection mode.
     */
    public void showMenu() {
        ContextThemeWrapper contextThemeWrapper = new ContextThemeWrapper(getActivity(), ResourceThemes.popupTheme);
        PopupMenu popupMenu = new PopupMenu(contextThemeWrapper, binding.menuButton);
        MenuInflater inflater = popupMenu.getMenuInflater();
        inflater.inflate(ResourceMenus.galleryMenu, popupMenu.getMenu());
        if (binding.actionButton.getText().equals(getResources().getText(StringResources.selectLabel))) {
            popupMenu.getMenu().getItem(2).setVisible(false);
        } else {
            popupMenu.getMenu().getItem(2).setVisible(true);
        }
        popupMenu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                // Zoom in steps the column count 7 to 5 to 3 to 1 and zoom out steps it back, so 5
                // with zoom in gives 3; at an end value, or at any other value, the count stays
                // put.
                if (item.getItemId() == ResourceIds.menuZoomIn) {
                    if (GalleryState.spanCount == 3) {
                        GalleryState.spanCount = 1;
                    } else if (GalleryState.spanCount == 5) {
                        GalleryState.spanCount = 3;
                    } else if (GalleryState.spanCount == 7) {
                        GalleryState.spanCount = 5;
                    }
                    // The new count is kept in the static GalleryState, so a grid created for a
                    // later view starts at the same zoom, and full-width rows in the span lookup
                    // follow it.
                    gridLayoutManager.setSpanCount(GalleryState.spanCount);
                } else if (item.getItemId() == ResourceIds.menuZoomOut) {
                    if (GalleryState.spanCount == 1) {
                        GalleryState.spanCount = 3;
                    } else if (GalleryState.spanCount == 3) {
                        GalleryState.spanCount = 5;
                    } else if (GalleryState.spanCount == 5) {
                        GalleryState.spanCount = 7;
                    }
                    gridLayoutManager.setSpanCount(GalleryState.spanCount);
                } else if (item.getItemId() == ResourceIds.menuSelection) {
                    List<MediaItem> listSelected = new ArrayList<>();
                    for (MediaItem mediaItem : (List<MediaItem>) viewModel.allMedia.getValue()) {
                        if (mediaItem.isSelected()) {
                            listSelected.add(mediaItem);
                        }
                    }
                    if (listSelected.size() > 0) {
                        selectionDialog = new ImageSelectDialog(GalleryFragment.this, listSelected);
                        selectionDialog.show(getChildFragmentManager(), GalleryFragment.this.getTag());
                    } else {
                        Toast.makeText(getActivity(), "Choose image", Toast.LENGTH_SHORT).show();
                    }
                }
                // Returning true consumes the click for every menu item, including ones matched by
                // no branch.
                return true;
            }
        });
        popupMenu.show();
    }

    /**
     * Undoes what the action button does on entering selection mode: shows the selection-free bars
     * again, restores the select label, and resets the adapter of the current tab; on the thumb
     * tab the selected flags in items are also cleared.
     */
    public void leaveSelectionMode() {
        ((PhotosActivity) getActivity()).hideSelectionBar();
        ((PhotosActivity) getActivity()).getBottomNav().setVisibility(View.VISIBLE);
        binding.bottomBar.setVisibility(View.VISIBLE);
        binding.actionButton.setText(getResources().getText(StringResources.selectLabel));
        // Only tabs 2 and 3 offer selection, so other tabs need no adapter reset.
        if (binding.tabLayout.getSelectedTabPosition() == 2) {
            if (photoAdapter != null) {
                photoAdapter.setSelectionMode(false);
                photoAdapter.notifyDataSetChanged();
            }
        } else if (binding.tabLayout.getSelectedTabPosition() == 3) {
            thumbAdapter.setSelectionMode(false);
            MediaActionHelper.clearSelection(items);
            thumbAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Inflates the binding, wires the shared view model, the blur view, the action button, the
     * four tabs and the menu button, and returns the binding root.
     */
    @Override
    public View onCreateView(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState) {

        // LAST     0
        // DATE     1
        // GROUP    2
        // THUMB    3
        binding = GalleryBinding.inflate(getLayoutInflater());
        FrameLayout rootView = binding.getRoot();
        viewModel = new ViewModelProvider(getActivity()).get(PhotoViewModel.class);
        // Built with the stored column count so a recreated view keeps the zoom level chosen
        // earlier.
        gridLayoutManager = new GridLayoutManager(getContext(), GalleryState.spanCount);
        binding.thumbRecycler.setLayoutManager(gridLayoutManager);
        // The observer is tied to the view lifecycle, so it stops delivering once the view is
        // destroyed and binding is null.
        viewModel.allMedia.observe(getViewLifecycleOwner(), given -> {
            this.showItems((List<MediaItem>) given);
        });

        // UI blur background
        View decorView = getActivity().getWindow().getDecorView();
        // The blur view blurs the activity's content root and clears each frame with the window
        // background; clipping to its background outline gives it the background's shape.
        ViewGroup rootVIewBlur = (ViewGroup) decorView.findViewById(android.R.id.content);
        Drawable windowBackground = decorView.getBackground();
        binding.blurView.setupWith(rootVIewBlur, new BlurRenderer(getContext())).setFrameClearDrawable(windowBackground);
        binding.blurView.setOutlineProvider(ViewOutlineProvider.BACKGROUND);
        binding.blurView.setClipToOutline(true);
        binding.actionButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The label is the mode flag: the select label enters selection mode, the cancel
                // label leaves it.
                if (binding.actionButton.getText().equals(getResources().getText(StringResources.selectLabel))) {
                    ((PhotosActivity) getActivity()).showSelectionBar();
                    ((PhotosActivity) getActivity()).getBottomNav().setVisibility(View.GONE);
                    // INVISIBLE keeps the bottom bar's space in the layout, while the activity's
                    // bottom navigation is removed with GONE.
                    binding.bottomBar.setVisibility(View.INVISIBLE);
                    binding.actionButton.setText(getResources().getText(StringResources.cancelLabel));

                    if (binding.tabLayout.getSelectedTabPosition() == 2) {
                        if (photoAdapter != null) {
                            photoAdapter.setSelectionMode(true);
                            photoAdapter.notifyDataSetChanged();
                        }

                    } else if (binding.tabLayout.getSelectedTabPosition() == 3) {
                        if (thumbAdapter != null) {
                            thumbAdapter.setSelectionMode(true);
                            thumbAdapter.notifyDataSetChanged();
                        }
                    }
                } else if (binding.actionButton.getText().equals(getResources().getText(StringResources.cancelLabel))) {
                    ((PhotosActivity) getActivity()).hideSelectionBar();
                    ((PhotosActivity) getActivity()).getBottomNav().setVisibility(View.VISIBLE);
                    binding.bottomBar.setVisibility(View.VISIBLE);
                    binding.actionButton.setText(getResources().getText(StringResources.selectLabel));
                    // The exit branch resets adapters only once the thumb adapter exists; before
                    // that only the bars and the label change.
                    if (thumbAdapter != null) {
                        if (binding.tabLayout.getSelectedTabPosition() == 2) {
                            if (photoAdapter != null) {
                                photoAdapter.setSelectionMode(false);
                                photoAdapter.notifyDataSetChanged();
                            }
                        } else if (binding.tabLayout.getSelectedTabPosition() == 3) {
                            thumbAdapter.setSelectionMode(false);
                            MediaActionHelper.clearSelection(items);
                            thumbAdapter.notifyDataSetChanged();
                        }
                    }
                }
            }
        });

        // Tabs are added in the order that gives positions 0 to 3 the meanings listed above, which
        // every position check in this class relies on.
        binding.tabLayout.addTab(binding.tabLayout.newTab().setText(getText(StringResources.tabLast)));
        binding.tabLayout.addTab(binding.tabLayout.newTab().setText(getText(StringResources.tabDate)));
        binding.tabLayout.addTab(binding.tabLayout.newTab().setText(getText(StringResources.tabGroups)));
        binding.tabLayout.addTab(binding.tabLayout.newTab().setText(getText(StringResources.tabPhotos)));
        TabLayout.Tab tab = binding.tabLayout.getTabAt(3);
        // The selected-tab listener is set only after this call, so this first selection runs none
        // of the visibility switching below and the recyclers keep their inflated visibility.
        binding.tabLayout.selectTab(tab);
        binding.tabLayout.setSmoothScrollingEnabled(true);
        binding.tabLayout.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabReselected(@NonNull TabLayout.Tab tab) {
            }

            @Override
            public void onTabUnselected(@NonNull TabLayout.Tab tab) {
            }

            // Each position shows one of the four recyclers and hides the rest; the grouped tabs
            // are built lazily here, while the thumb tab needs no build because showItems builds
            // it. The action button is shown only on tabs 2 and 3, the menu button only on tab 3.
            @Override
            public void onTabSelected(@NonNull TabLayout.Tab tab) {
                if (tab.getPosition() == 2) {
                    buildFolderTab();
                    binding.photoRecycler.setVisibility(View.VISIBLE);
                    binding.thumbRecycler.setVisibility(View.GONE);
                    binding.dateRecycler.setVisibility(View.GONE);
                    binding.lastRecycler.setVisibility(View.GONE);
                    binding.actionButton.setVisibility(View.VISIBLE);
                    binding.menuButton.setVisibility(View.GONE);
                }
                if (tab.getPosition() == 3) {
                    binding.photoRecycler.setVisibility(View.GONE);
                    binding.thumbRecycler.setVisibility(View.VISIBLE);
                    binding.dateRecycler.setVisibility(View.GONE);
                    binding.lastRecycler.setVisibility(View.GONE);
                    binding.actionButton.setVisibility(View.VISIBLE);
                    binding.menuButton.setVisibility(View.VISIBLE);
                }
                if (tab.getPosition() == 1) {
                    buildDateTab();
                    binding.actionButton.setVisibility(View.GONE);
                    binding.photoRecycler.setVisibility(View.GONE);
                    binding.thumbRecycler.setVisibility(View.GONE);
                    binding.dateRecycler.setVisibility(View.VISIBLE);
                    binding.lastRecycler.setVisibility(View.GONE);
                    binding.menuButton.setVisibility(View.GONE);
                }
                if (tab.getPosition() == 0) {
                    buildLastTab();
                    binding.actionButton.setVisibility(View.GONE);
                    binding.photoRecycler.setVisibility(View.GONE);
                    binding.thumbRecycler.setVisibility(View.GONE);
                    binding.dateRecycler.setVisibility(View.GONE);
                    binding.lastRecycler.setVisibility(View.VISIBLE);
                    binding.menuButton.setVisibility(View.GONE);
                }
            }
        });
        viewModel.trashMedia.observe(getViewLifecycleOwner(), given -> {
            this.onTrashChanged((List<MediaItem>) given);
        });

        binding.menuButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showMenu();
            }
        });

        ((PhotosActivity) getActivity()).setCallback(new PhotosActivity.PhotoCallback() {

        });
        return rootView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    private static void onTrashChanged(List<MediaItem> given) {
    }

    /**
     * Selection mode on the thumb adapter is switched off before the binding is dropped; after
     * this no method that reads binding may run.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (thumbAdapter != null) {
            thumbAdapter.setSelectionMode(false);
            thumbAdapter.notifyDataSetChanged();
        }
        binding = null;
    }

    /**
     * A null list is ignored. Otherwise items is refilled in place, the thumb grid is built or
     * refreshed, and the three grouped tabs are rebuilt from the new list before the activity is
     * told that loading finished.
     */
    private void showItems(List<MediaItem> given) {
        if (given != null) {
            items.clear();
            items.addAll(given);
            Log.w("AAA", "size all " + items.size());
            buildThumbTab();
            // The view model is asked to load the lists that follow this one, and pre-30 devices
            // also use the legacy path. The grouped tabs are built again from the new list.
            viewModel.loadMedia(getContext());
            // Android 11 is API 30, the same threshold at which onStorageRequestDone starts asking
            // for manage access.
            if (Build.VERSION.SDK_INT < 30) {
                viewModel.loadLegacy();
            }
            // The build methods return early while an adapter is set, so the adapters must be
            // cleared first; without this the date, last and folder tabs would keep showing the
            // previous list.
            binding.dateRecycler.setAdapter(null);
            binding.lastRecycler.setAdapter(null);
            binding.photoRecycler.setAdapter(null);
            // All three grouped tabs are rebuilt here even when hidden, so switching to them later
            // finds an adapter and reuses it.
            buildDateTab();
            buildLastTab();
            buildFolderTab();
            if (firstLoad) {
                firstLoad = false;
                Log.e("AAA XXX", "LOAD XONG LẦN ĐẦU  --------------");
            }
            ((PhotosActivity) getActivity()).onMediaLoaded();
        }
    }

    /**
     * Completion callback for MediaActionHelper: leaves selection mode and, on Android 11 (API 30)
     * and later, asks the view model for manage-storage access.
     */
    private void onStorageRequestDone() {
        leaveSelectionMode();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            viewModel.requestManageAccess();
        }
    }

    /**
     * Needs selectionDialog set by the selection menu, since its two launchers are passed to the
     * helper together with the completion callback.
     */
    private void launchSelectionAction() {
        new MediaActionHelper(getContext(), viewModel, () -> onStorageRequestDone()).launch(selectionDialog.getLauncher(), selectionDialog.getCallbackLauncher());
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Acts only on request code 333 with RESULT_OK; posting to a Handler on the current looper
        // runs the launch after this callback has returned.
        if (requestCode == 333) {
            if (resultCode == Activity.RESULT_OK) {
                new Handler().post(() -> launchSelectionAction());
            }
        }
    }

    /**
     * Groups items by folder and date into header sections; with no groups no adapter is set, so
     * the next call tries again. A tapped item jumps to its place in the folder tab.
     */
    private void buildDateTab() {

        if (binding.dateRecycler.getAdapter() != null) {
            return;
        }
        dateGroups = MediaQuery.groupByFolderAndDate(items);
        if (dateGroups.size() > 0) {
            HeaderAdapter headerAdapter = new DateGroupAdapter(getContext(), dateGroups, item -> {
                showInFolderTab(item);
            });

            binding.dateRecycler.setAdapter(headerAdapter);
            StickyHeaderGridLayoutManager layoutManager1 = new StickyHeaderGridLayoutManager(1);
            layoutManager1.setSpacing(getResources().getDimensionPixelSize(AppContext.gridSpacing));
            binding.dateRecycler.setLayoutManager(layoutManager1);
            // Opens the list at its last position.
            layoutManager1.scrollToPosition(headerAdapter.getItemCount() - 1);
        }
    }

    /**
     * selectTab fires onTabSelected at once, which builds the folder tab if needed, so
     * folderGroups is current before the loop. Each group adds 4 to the count when it holds 4 or
     * more items and 1 otherwise; a match in group i scrolls to count + i - 1. With group sizes 5,
     * 2 and 7 and the item in the third group, the count is 4, 5, then 9, giving 9 + 2 - 1 = 10.
     * Every match scrolls, so the last match wins.
     */
    private void showInFolderTab(MediaItem item) {
        TabLayout.Tab tab = binding.tabLayout.getTabAt(2);
        binding.tabLayout.selectTab(tab);
        int countBefour = 0;
        for (int i = 0; i < folderGroups.size(); i++) {
            if (folderGroups.get(i).size() >= 4) {
                countBefour += 4;
            } else {
                countBefour++;
            }
            for (int j = 0; j < folderGroups.get(i).size(); j++) {
                if (item.getId() == folderGroups.get(i).get(j).getId()) {
                    MediaItem finalItem = folderGroups.get(i).get(j);
                    int pos = countBefour + i;
                    binding.photoRecycler.getLayoutManager().scrollToPosition(pos - 1);
                }
            }
        }
    }

    /**
     * Builds a flat list of last items in a linear layout; with an empty list no adapter is set
     * and the next call tries again.
     */
    private void buildLastTab() {
        if (binding.lastRecycler.getAdapter() != null) {
            return;
        }
        lastItemGroups = MediaQuery.groupLastItems(items);
        if (lastItemGroups.size() > 0) {
            LastItemsAdapter lastItemsAdapter = new LastItemsAdapter(getActivity(), lastItemGroups, new LastItemsAdapter.Listener() {
                @Override
                public void onItemClick(MediaItem item) {
                    // Switching to tab 1 builds the date tab first, so dateGroups is ready. Each
                    // group's full size is added before its items are checked and a match scrolls
                    // to count + i: with sizes 3 and 4 and the item in the second group, the count
                    // is 3 then 7, giving position 8.
                    TabLayout.Tab tabLast = binding.tabLayout.getTabAt(1);
                    binding.tabLayout.selectTab(tabLast);
                    int countBefour = 0;
                    for (int i = 0; i < dateGroups.size(); i++) {
                        countBefour += dateGroups.get(i).size();
                        for (int j = 0; j < dateGroups.get(i).size(); j++) {
                            if (item.getId() == dateGroups.get(i).get(j).getId()) {
                                MediaItem finalItem = dateGroups.get(i).get(j);
                                int pos = countBefour + i;
                                binding.dateRecycler.getLayoutManager().scrollToPosition(pos);
                            }
                        }
                    }
                }
            });
            binding.lastRecycler.setAdapter(lastItemsAdapter);
            LinearLayoutManager layoutManager2 = new LinearLayoutManager(getContext());
            binding.lastRecycler.setLayoutManager(layoutManager2);
            layoutManager2.scrollToPosition(lastItemsAdapter.getItemCount() - 1);
        }
    }

    /**
     * Groups items by folder; with no groups it returns without an adapter, leaving photoAdapter
     * as it was. A tap on a cell opens the detail view.
     */
    private void buildFolderTab() {
        if (binding.photoRecycler.getAdapter() != null) {
            return;
        }
        folderGroups = MediaQuery.groupByFolder(items);
        if (folderGroups.size() == 0) {
            return;
        }
        photoAdapter = new PhotoGridAdapter(viewModel, getContext(), folderGroups, (view, mediaItem) -> {
            openDetail(view, mediaItem);
        });
        binding.photoRecycler.setAdapter(photoAdapter);
        StickyHeaderGridLayoutManager
                layoutManager = new StickyHeaderGridLayoutManager(3);
        // The span size is derived from the span count passed in: 1, 2 or 3 give 1 column per
        // cell, any other value gives 3.
        layoutManager.setSpanSizeLookup(new StickyHeaderGridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position, int spanCount) {
                if (spanCount == 1 || spanCount == 2 || spanCount == 3) {
                    return 1;
                } else {
                    return 3;
                }
            }
        });

        layoutManager.setSpacing(getResources().getDimensionPixelSize(AppContext.gridSpacing));
        binding.photoRecycler.setLayoutManager(layoutManager);
        // Opens the folder list at its last position.
        layoutManager.scrollToPosition(photoAdapter.getItemCount() - 1);
    }

    /**
     * The static PageIndex.index is set to the position in the full items list of the entry whose
     * path matches; with several matches the last wins, and with none the old value stays.
     */
    private void openDetail(View view, MediaItem mediaItem) {
        for (int j = 0; j < items.size(); j++) {
            if (items.get(j).getPath().equals(mediaItem.getPath())) {
                PageIndex.index = j;
            }
        }
        // The tapped view's screen location and size are passed to the detail fragment, which is
        // added over the gallery rather than replacing it, so the back stack returns to the
        // gallery.
        ImageView fromView = (ImageView) view;
        int[] location = new int[2];
        fromView.getLocationOnScreen(location);
        getFragmentManager().beginTransaction().setReorderingAllowed(true).add(ResourceIds.container, DetailImageFragment.newInstanceWithLocation(location, fromView.getWidth(), fromView.getHeight())).addToBackStack(null).commit();
        getActivity().overridePendingTransition(0, 0);
    }

    /**
     * The adapter is created only once; later calls, as from showItems, just refresh it, since it
     * was given the same items list that was refilled in place.
     */
    private void buildThumbTab() {
        if (binding.thumbRecycler.getAdapter() == null) {
            thumbAdapter = new ThumbAdapter(viewModel, this, items, new ThumbAdapter.Listener() {
                @Override
                public void onItemClick(int position, View view) {
                    // The adapter position is stored straight into PageIndex.index, which assumes
                    // rows map one to one onto items.
                    PageIndex.index = position;
                    ImageView fromView = (ImageView) view.findViewById(ResourceIds.imageThumb);
                    int[] location = new int[2];
                    fromView.getLocationOnScreen(location);
                    getFragmentManager()
                            .beginTransaction()
                            .setReorderingAllowed(true)
                            .add(ResourceIds.container, DetailImageFragment.newInstanceWithLocation(
                                    location,
                                    fromView.getWidth(),
                                    fromView.getHeight())).addToBackStack(null).commit();
                    getActivity().overridePendingTransition(0, 0);
                }

                @Override
                public void onItemLongClick(int position) {
                }

                // Any change in selection passes the whole items list to the activity to update
                // its selected count.
                @Override
                public void onSelectionChanged(int selectChanged) {
                    ((PhotosActivity) getActivity()).updateSelectedCount(items);
                }
            });
            binding.thumbRecycler.setAdapter(thumbAdapter);
            binding.thumbRecycler.setHasFixedSize(true);
            snapHelper = new IconSizes();
            snapHelper.attach(binding.thumbRecycler);
            binding.thumbRecycler.scrollToPosition(thumbAdapter.getItemCount() - 1);
            // The lookup indexes items by adapter position: an entry with a null path spans the
            // whole row at the current column count, every other entry takes one column.
            gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    if (items.get(position).getPath() == null) {
                        return GalleryState.spanCount;
                    } else {
                        return 1;
                    }
                }
            });
        } else {
            thumbAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Acts only on the thumb tab and only on Android 7.0 (API 24) and later, where removeIf
     * exists; it drops selected entries from the local items list alone, not from the view model,
     * then refreshes the grid. The two logs show the count before, and the elapsed time and
     * remaining count after.
     */
    public void removeSelected() {
        long timeBefourDelete = System.currentTimeMillis();
        Log.w("AAA", "delete trước " + items.size());
        if (binding.tabLayout.getSelectedTabPosition() == 3) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                items.removeIf(new Predicate<MediaItem>() {
                    @Override
                    public boolean test(MediaItem item) {
                        if (item.isSelected()) {
                            return true;
                        } else {
                            return false;
                        }
                    }
                });
                thumbAdapter.notifyDataSetChanged();
            }
        }
        Log.w("AAA", "delete sau " + (System.currentTimeMillis() - timeBefourDelete) + "   " + items.size());
    }

    @Override
    public void onClick(View v) {

    }
}
