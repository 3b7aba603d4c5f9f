/*
 * Fetches server-side settings and stores them locally. loadConfigs hands an OwnerRoot to
 * ConfigObserver, which writes its fields into PreferenceStore keys, and loadAppList caches the
 * RelApps reply in CacheManager. register sends a registration request whose reply is only cast.
 * Every request runs on the io scheduler with callbacks on the main thread, and no subscription is
 * kept, so detach has nothing to release.
 */
package app.mvp.impl;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.google.gson.Gson;
import com.teltavik.romance.api.MMNetSend;
import com.teltavik.romance.model.remote.OwnerData;
import com.teltavik.romance.model.remote.OwnerRoot;
import com.teltavik.romance.model.remote.RelApps;
import com.teltavik.romance.model.remote.ZhuCeBean;

import base.BasePresenter2;
import contract.ConfigContract;
import app.rx.RxObserver;
import app.util.AppUtils;
import app.util.CacheManager;
import app.util.PreferenceStore;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.Objects;

public final class ConfigPresenter extends BasePresenter2<Object> implements ConfigContract {
    @Override
    public final void register() {
        // The reply is cast to ZhuCeBean and nothing from it is kept; errors are ignored.
        MMNetSend.getInstance().regiseter().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer() {
            @Override
            public void onSubscribe(@NonNull Disposable d) {

            }

            @Override
            public void onNext(@NonNull Object data) {
                ZhuCeBean zhuCeBean = (ZhuCeBean) data;
            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onComplete() {

            }
        });
    }

    @Override
    public final void detach() {

    }

    @Override
    public final void loadConfigs() {
        // Results go to ConfigObserver; nothing holds this subscription, so it runs to its end
        // even after detach.
        MMNetSend.getInstance().getConfigs().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new ConfigObserver());
    }

    @Override
    public final void loadAppList() {
        MMNetSend.getInstance().getAppList().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new AppListObserver());
    }

    public static final class ConfigObserver extends RxObserver {

        @Override
        public final void onNext(@NonNull Object data) {
            OwnerRoot ownerBeanRoot = (OwnerRoot) data;
            Objects.toString(ownerBeanRoot.data);
            // Nothing is stored without data; the share and app_info parts are each stored when
            // present.
            if (ownerBeanRoot.data != null) {
                // The voice_res value is stored as soon as data exists, before any nested part is
                // checked.
                PreferenceStore.getInstance().putString("KEY_MUSIC_URL", ownerBeanRoot.data.voice_res);
                if (ownerBeanRoot.data.app_share != null) {
                    // Share type 0 stores a fixed store page as the share link; any other type
                    // stores the server's app_share.url.
                    if (ownerBeanRoot.data.app_share.type == 0) {
                        PreferenceStore.getInstance().putString("KEY_SHARE_LINK", "https://play.google.com/store/apps/details?id=com.example.reader");
                    } else {
                        PreferenceStore.getInstance().putString("KEY_SHARE_LINK", ownerBeanRoot.data.app_share.url);
                    }

                    PreferenceStore.getInstance().putString("KEY_SHARE_CONTENT", AppUtils.convertText(ownerBeanRoot.data.app_share.text, true));
                }

                if (ownerBeanRoot.data.app_info != null) {
                    // PreferenceStore.putInt takes the value first and the key second, as in every
                    // putInt call here.
                    PreferenceStore.getInstance().putInt(ownerBeanRoot.data.app_info.up_type, "KEY_CLOUD_TYPE");
                    PreferenceStore.getInstance().putInt(ownerBeanRoot.data.app_info.vr_code, "KEY_CLOUD_VERSION");
                    PreferenceStore.getInstance().putString("KEY_CLOUD_DESC", ownerBeanRoot.data.app_info.up_info);
                    PreferenceStore.getInstance().putString("KEY_CLOUD_LIND", ownerBeanRoot.data.app_info.up_url);
                    // A blank up_name leaves any earlier KEY_CLOUD_NAME value in place.
                    if (!TextUtils.isEmpty(ownerBeanRoot.data.app_info.up_name)) {
                        PreferenceStore.getInstance().putString("KEY_CLOUD_NAME", ownerBeanRoot.data.app_info.up_name);
                    }
                    // rest_page, the whole data object serialised by Gson and switch_star are
                    // stored only when app_info is present, although they come from data itself.
                    PreferenceStore.getInstance().putInt(ownerBeanRoot.data.rest_page, "SERVERPAGE");
                    OwnerData tmpData = ownerBeanRoot.data;
                    PreferenceStore.getInstance().putString("APP_SYNC_01", new Gson().toJson(tmpData));
                    PreferenceStore.getInstance().putBoolean("SWITCH_Good", ownerBeanRoot.data.switch_star);
                }
            }
        }

        @Override
        public final void onError(Throwable e) {
            // Errors are only printed; stored preferences keep their previous values.
            e.printStackTrace();
        }

        @Override
        public final void onComplete() {
        }

        @Override
        public final void onSubscribe(@NonNull Disposable d) {
        }
    }

    /**
     * Stores the related-apps reply in CacheManager under CACHE_APPLIST; errors are only printed.
     */
    public static final class AppListObserver implements Observer {
        @Override
        public final void onSubscribe(@NonNull Disposable d) {

        }

        @Override
        public final void onNext(@NonNull Object data) {
            RelApps relApps = (RelApps) data;
            CacheManager.getInstance().put("CACHE_APPLIST", relApps);
        }

        @Override
        public final void onError(Throwable e) {
            e.printStackTrace();
        }

        @Override
        public final void onComplete() {
        }
    }
}
