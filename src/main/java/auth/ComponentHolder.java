/*
 * Wraps one untyped object in store, and the constructor chosen decides what it is. The int
 * constructor picks a container, a RegexCache or the shared-preference store. The TypedArray
 * constructor loads a Provider class by reflection. getInstance builds kind 0, so the singleton's
 * store is the SharedPrefUtil instance that CurrentUserStore casts and uses. matchesPattern casts
 * store to RegexCache, so it works only on a kind-4 holder.
 */
package auth;

import android.content.res.TypedArray;

import com.huawei.agconnect.datastore.core.SharedPrefUtil;

import io.michaelrocks.libphonenumber.android.Phonemetadata$PhoneNumberDesc;
import io.michaelrocks.libphonenumber.android.internal.RegexCache;

import java.util.ArrayDeque;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.regex.Matcher;

import provider.DefaultProvider;
import provider.Provider;

public class ComponentHolder {
    public static synchronized ComponentHolder getInstance() {
        // Because the method is synchronized, threads racing on first use still create just one
        // instance.
        if (instance == null) {
            instance = new ComponentHolder(0);
        }
        return instance;
    }

    /**
     * Creates the held object chosen by kind; any other kind holds the shared preference store.
     *
     * @param kind which object to hold
     */
    public ComponentHolder(int kind) {
        if (kind == 1) {
            this.store = new ArrayDeque<>();
        } else if (kind == 2) {
            this.store = new HashMap<>();
        } else if (kind == 4) {
            this.store = new RegexCache(100);
        } else if (kind == 5) {
            this.store = new LinkedHashSet<>();
        } else {
            this.store = SharedPrefUtil.getInstance();
        }
    }

    public static ComponentHolder instance;

    public Object store;

    public boolean matchesPattern(CharSequence input,  Phonemetadata$PhoneNumberDesc numberDesc, boolean allowPrefixMatch) {
        String nationalNumberPattern = numberDesc.getNationalNumberPattern();
        // An empty pattern never matches, so no regex is compiled for it.
        if (nationalNumberPattern.length() == 0) {
            return false;
        }
        Matcher inputMatcher = ((RegexCache)this.store).getPatternForRegex(nationalNumberPattern).matcher(input);
        // lookingAt tests whether the input starts with a match, and matches tests the whole
        // input. With pattern \d{3}, "123" returns true, "12345" returns allowPrefixMatch, and
        // "12" returns false.
        if (inputMatcher.lookingAt()) {
            if (inputMatcher.matches()) {
                return true;
            }
            else {
                return allowPrefixMatch;
            }
        }
        else {
            return false;
        }
    }

    /**
     * Init provider
     *
     * @param attrs attributes whose index 7 holds the provider class name
     */
    public ComponentHolder(TypedArray attrs) {
        Class clazz;
        String className = attrs.getString(7);
        this.store = null;
        try {
            // A null name, an unknown class, a failed no-argument construction or a class that is
            // not a Provider all end in the DefaultProvider fallback.
            clazz = Class.forName(className);
            this.store =  (Provider)clazz.newInstance();
        } catch (Exception e) {
            this.store =  new DefaultProvider();
        }

    }

}
