/*
 * Builds one of two request-task types from injected providers, choosing by the variant number
 * fixed at construction. Each get() call pulls fresh values from the providers and returns a new
 * task, so one factory can yield many instances. The same provider slots carry different types in
 * each branch, so the constructor arguments must be passed in the order that the selected branch
 * casts them.
 */
package unnamed;

import android.content.Context;

import java.util.concurrent.Executor;
import java.util.concurrent.ScheduledExecutorService;

public final class ProviderFactory implements Supplier2 {
    public final int variant;
    public final Provider delegate;
    public final Provider executorProvider;
    public final Provider secondaryProvider;
    public final Provider contextProvider;
    public final Provider settingsProvider;
    public final Provider clientProvider;
    public final Provider storeProvider;
    public final Provider fieldProvider;
    public final Provider tertiaryProvider;

    @Override
    public final Object get() {
        // Variant 0 builds an AdRequestTask; every other value, such as 1 or -5, falls through to
        // the scheduled task.
        switch (variant) {
            case 0:
                // Here delegate is used as a ResultSourceFactory; a provider that returns the
                // wrong type fails with ClassCastException at its cast.
                return new AdRequestTask(((ResultSourceFactory) delegate).provide(), (Executor) executorProvider.get(),
                        (ScheduledTask) secondaryProvider.get(),
                        (Context) contextProvider.get(),
                        (SignalsProvider) settingsProvider.get(),
                        (ClientConfig) clientProvider.get(),
                        (StorageProvider) storeProvider.get(),
                        (LoggerProvider) fieldProvider.get(),
                        (ExecutorProvider) tertiaryProvider.get());
            default:
                SessionKey sessionKey = SessionKeys.DEFAULT;
                Checks.checkNotNull(sessionKey);
                // This branch takes its result source from clientProvider rather than delegate, so
                // delegate is not read for these variants.
                return new ScheduledAdRequestTask(sessionKey,
                        (ScheduledExecutorService) executorProvider.get(),
                        (String) secondaryProvider.get(),
                        (AdRequestInfo) contextProvider.get(),
                        (Context) settingsProvider.get(),
                        ((ResultSourceFactory) clientProvider).provide(),
                        (AdStateProvider) storeProvider.get(),
                        (EventListener) fieldProvider.get(),
                        (ConfigProvider) tertiaryProvider.get());
        }
    }

    /**
     * The variant number comes last, after the supplier and the eight providers, which are stored
     * in argument order.
     */
    public ProviderFactory(Supplier2 supplier2, Provider provider, Provider provider2, Provider provider3, Provider provider4, Provider provider5, Provider provider6, Provider provider7, Provider provider8, int i) {
        this.variant = i;
        this.delegate = supplier2;
        this.executorProvider = provider;
        this.secondaryProvider = provider2;
        this.contextProvider = provider3;
        this.settingsProvider = provider4;
        this.clientProvider = provider5;
        this.storeProvider = provider6;
        this.fieldProvider = provider7;
        this.tertiaryProvider = provider8;
    }
}
