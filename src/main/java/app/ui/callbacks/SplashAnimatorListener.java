/*
 * Decides where the app goes when the splash animation ends. It first runs a chain of root checks,
 * using the RootBeer library plus its own reads of system properties, mount options, build tags
 * and a which su lookup. Any hit shows a blocking alert. Otherwise it reads the splash view
 * model's saved addresses and onboarding flag to pick the next screen: first-address entry,
 * onboarding, or the main activity. The fragment's hasStarted flag makes this run at most once per
 * fragment, and only while the navigation graph still sits on the splash destination.
 */
package app.ui.callbacks;

import kotlin.Lazy;
import kotlin.jvm.internal.Intrinsics;

import android.animation.Animator;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import com.velsator.mobile.a2a.R;
import com.velsator.mobile.a2a.activities.MainActivity;
import com.velsator.mobile.a2a.fragments.SplashFragment;
import com.velsator.mobile.a2a.viewmodels.SplashViewModel;
import com.scottyab.rootbeer.RootBeer;
import com.scottyab.rootbeer.RootBeerNative;
import com.scottyab.rootbeer.util.QLog;

import androidx.appcompat.app.AlertDialog;
import androidx.navigation.NavController;
import androidx.navigation.NavDestination;
import androidx.navigation.fragment.NavHostFragment;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.NoSuchElementException;
import java.util.Scanner;

/**
 * Only onAnimationEnd acts. The other three callbacks just check that the animator is non-null,
 * and they throw if it is null.
 */
public final class SplashAnimatorListener implements Animator.AnimatorListener {
    public final SplashFragment fragment;

    public SplashAnimatorListener(SplashFragment splashFragment) {
        this.fragment = splashFragment;
    }

    @Override // android.animation.Animator.AnimatorListener
    public final void onAnimationCancel(Animator animation) {
        Intrinsics.checkNotNullParameter(animation, "p0");
    }

    @Override // android.animation.Animator.AnimatorListener
    public final void onAnimationRepeat(Animator animation) {
        Intrinsics.checkNotNullParameter(animation, "p0");
    }

    @Override // android.animation.Animator.AnimatorListener
    public final void onAnimationStart(Animator animation) {
        Intrinsics.checkNotNullParameter(animation, "p0");
    }

    @Override // android.animation.Animator.AnimatorListener
    public final void onAnimationEnd(Animator animation) {
        Intrinsics.checkNotNullParameter(animation, "p0");
        SplashFragment splashFragment = this.fragment;
        splashFragment.getClass();
        final NavController navController = NavHostFragment.findNavController(splashFragment);
        // Any later end event returns here, so the checks and navigation never run twice for the
        // same fragment.
        if (splashFragment.hasStarted) {
            return;
        }
        NavDestination currentDestination = navController.getCurrentDestination();
        // If the user has already left the splash screen, or no destination is set, nothing
        // happens and hasStarted stays false.
        if (currentDestination != null && currentDestination.getId() == R.id.splashFragment) {
            // The flag is set before any check or navigation, so re-entry after this point returns
            // at the guard above.
            splashFragment.hasStarted = true;
            Context context = splashFragment.getContext();
            RootBeer rootBeer = new RootBeer(context);
            boolean containsKey;
            // Runs the root checks one after another; the first hit marks the device as rooted.
            detection:
            {
                if (!rootBeer.detectRootManagementApps()) {
                    ArrayList arrayList = new ArrayList();
                    // Root-management apps, risky apps and an su binary are checked first. Any one
                    // returning true skips all the remaining checks.
                    if (!rootBeer.detectPotentiallyDangerousApps() && !rootBeer.checkForBinary("su")) {
                        HashMap<String, String> dangerousProps = new HashMap<>();
                        dangerousProps.put("ro.debuggable", "1");
                        dangerousProps.put("ro.secure", "0");
                        String[] propLines;
                        try {
                            InputStream inputStream = Runtime.getRuntime().exec("getprop").getInputStream();
                            if (inputStream != null) {
                                // The \\A delimiter makes next() return the whole command output
                                // as one token, which is then split into lines. Empty output
                                // throws NoSuchElementException and counts as no properties.
                                propLines = new Scanner(inputStream).useDelimiter("\\A").next().split("\n");
                            } else {
                                propLines = null;
                            }
                        } catch (IOException | NoSuchElementException e) {
                            e.printStackTrace();
                            propLines = null;
                        }
                        boolean dangerousPropFound = false;
                        if (propLines != null) {
                            for (String line : propLines) {
                                // A getprop line such as [ro.secure]: [0] contains both the key
                                // and [0], so it is flagged. The brackets keep a value like [10]
                                // from matching [1].
                                for (String key : dangerousProps.keySet()) {
                                    if (line.contains(key)) {
                                        String badValue = "[" + dangerousProps.get(key) + "]";
                                        if (line.contains(badValue)) {
                                            QLog.v(key + " = " + badValue + " detected!");
                                            // The scan does not stop at the first hit, so every
                                            // matching line is logged.
                                            dangerousPropFound = true;
                                        }
                                    }
                                }
                            }
                        }
                        if (!dangerousPropFound) {
                            String[] mountLines;
                            try {
                                InputStream inputStream = Runtime.getRuntime().exec("mount").getInputStream();
                                if (inputStream != null) {
                                    mountLines = new Scanner(inputStream).useDelimiter("\\A").next().split("\n");
                                } else {
                                    mountLines = null;
                                }
                            } catch (IOException | NoSuchElementException e) {
                                e.printStackTrace();
                                mountLines = null;
                            }
                            boolean writablePathFound = false;
                            if (mountLines != null) {
                                for (String line : mountLines) {
                                    // Fields are split on single spaces. Field 1 is the mount
                                    // point and field 3 the options, or fields 2 and 5 when field 1
                                    // is "on", so lines with fewer than four
                                    // fields are logged and skipped.
                                    String[] parts = line.split(" ");
                                    if (parts.length < 4) {
                                        QLog.e("Error formatting mount line: ".concat(line));
                                    } else {
                                        // For /dev/block/dm-0 on /system type ext4 (rw,seclabel),
                                        // field 1 is on, so the mount point is /system. The
                                        // options are field 5 with its brackets removed,
                                        // rw,seclabel, which is flagged. A line like
                                        // /dev/block/dm-0 /system ext4 ro 0 0 uses fields 1 and 3
                                        // and is not flagged.
                                        boolean onFormat = parts.length >= 6 && parts[1].equals("on");
                                        String mountPoint = onFormat ? parts[2] : parts[1];
                                        String mountOptions = onFormat ? parts[5].replace("(", "").replace(")", "") : parts[3];
                                        String[] protectedPaths = {"/system", "/system/bin", "/system/sbin", "/system/xbin", "/vendor/bin", "/sbin", "/etc"};
                                        // RootBeer's paths that should not be writable.
                                        for (int index = 0; index < 7; index++) {
                                            String path = protectedPaths[index];
                                            if (mountPoint.equalsIgnoreCase(path)) {
                                                for (String option : mountOptions.split(",")) {
                                                    if (option.equalsIgnoreCase("rw")) {
                                                        QLog.v(path + " path is mounted with rw permissions! " + line);
                                                        writablePathFound = true;
                                                        // This break leaves only the option loop. The path
                                                        // and line loops keep going, so later matches are
                                                        // still logged.
                                                        break;
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                            if (!writablePathFound) {
                                String str = Build.TAGS;
                                // A build whose tags contain test-keys counts as rooted and skips
                                // the remaining checks.
                                if (!(str != null && str.contains("test-keys"))) {
                                    boolean suFound;
                                    Process process = null;
                                    try {
                                        // which su prints a path only when su is found on the
                                        // search path, so any first line of output counts as a
                                        // hit.
                                        process = Runtime.getRuntime().exec(new String[]{"which", "su"});
                                        InputStream inputStream = process.getInputStream();
                                        InputStreamReader reader = new InputStreamReader(inputStream);
                                        suFound = new BufferedReader(reader).readLine() != null;
                                    } catch (Throwable e) {
                                        // Any failure, including a missing which command, is
                                        // treated as su not found rather than as root.
                                        suFound = false;
                                    } finally {
                                        // The child process is destroyed on every path, whether
                                        // the read succeeded or threw.
                                        if (process != null) {
                                            process.destroy();
                                        }
                                    }
                                    if (!suFound) {
                                        // The native check and the magisk binary lookup are the
                                        // last two checks. Both negative is the only way to reach
                                        // containsKey false.
                                        boolean nativeRootFound = rootBeer.checkForRootNative();
                                        if (!nativeRootFound && !rootBeer.checkForBinary("magisk")) {
                                            containsKey = false;
                                            break detection;
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                containsKey = true;
            }
            // The alert is the only outcome for a rooted device, and no navigation happens. The OK
            // button's listener is built with the fragment and case 5.
            if (containsKey) {
                Context requireContext2 = splashFragment.requireContext();
                AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(requireContext2);
                alertDialogBuilder.setTitle("Attenzione");
                alertDialogBuilder.setMessage("Dispositivi con jailbreak non possono eseguire questa applicazione.");
                alertDialogBuilder.setPositiveButton("OK", new DialogClickListener2(splashFragment, 5));
                alertDialogBuilder.create().show();
            } else {
                // The view model sits behind a Lazy, and getValue creates it on the first read.
                Object lazyValue = splashFragment.splashViewModel;
                Collection addresses = (Collection) ((SplashViewModel) ((Lazy) lazyValue).getValue()).addressStore.getAddresses();
                boolean z3 = addresses == null || addresses.isEmpty();
                // No saved addresses but onboarding already done sends the user straight to
                // entering a first address. A null address list counts as empty.
                if (z3 && ((SplashViewModel) ((Lazy) lazyValue).getValue()).addressRepository.onboardingCompleted) {
                    navController.navigate(R.id.action_splashFragment_to_firstAddressDetailEditFragment, null, null);
                    return;
                }
                Collection addresses2 = (Collection) ((SplashViewModel) ((Lazy) lazyValue).getValue()).addressStore.getAddresses();
                boolean noAddresses = addresses2 == null || addresses2.isEmpty();
                // No addresses and onboarding not done sends the user to onboarding. Reaching the
                // code below therefore means at least one address exists.
                if (noAddresses && !((SplashViewModel) ((Lazy) lazyValue).getValue()).addressRepository.onboardingCompleted) {
                    navController.navigate(R.id.action_splashFragment_to_onboardingFragment, null, null);
                    return;
                }
                NavDestination value = navController.getCurrentDestination();
                // The main activity is opened through the graph's action when the current
                // destination defines it, and otherwise through a direct Intent. Either way the
                // hosting activity is then finished.
                if ((value != null ? value.getAction(R.id.action_splashFragment_to_mainActivity) : null) != null) {
                    navController.navigate(R.id.action_splashFragment_to_mainActivity, null, null);
                    splashFragment.requireActivity().finish();
                } else {
                    Context requireContext3 = splashFragment.requireContext();
                    splashFragment.startActivity(new Intent(requireContext3, MainActivity.class));
                    splashFragment.requireActivity().finish();
                }
            }
        }
    }
}
