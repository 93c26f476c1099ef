package com.intellij.ide.remote.session;

import com.intellij.binding.core.Binding;
import com.intellij.ide.remote.AppInfo;
import com.intellij.ide.coroutines.Item;
import com.intellij.ide.coroutines.NotificationListener;
import com.intellij.ide.coroutines.ProxyHandler;
import com.intellij.openapi.diagnostic.Logger;
import com.jetbrains.codeWithMe.model.ArgPacker;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Collection;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.function.Predicate;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class ReflectiveDispatcher {
    @NotNull
    private final AppInfo appInfo;
    @NotNull
    private final Collection<NotificationListener<?>> handlers;
    @Nullable
    private volatile NotificationListener<?> currentHandler;
    final FeatureFlags featureFlags;

    ReflectiveDispatcher(@NotNull FeatureFlags flags, long seed, AppInfo appInfo) {
        this(
                flags,
                requireAppInfo(appInfo),
                (seed ^ 0x439c8a71d909L) >>> 8,
                (byte) ((seed ^ 0x439c8a71d909L) << 56 >>> 56),
                List.of(
                        new TicketClient(appInfo, seed ^ 0x5d72cea8c292L, flags),
                        new SessionHandler(seed ^ 0x5e4206a8b572L, flags, appInfo),
                        new SyncScheduler(appInfo, seed ^ 0x3d51463fb0d6L, flags),
                        new ClientConnection(appInfo, seed ^ 0x741a523a4ebfL)
                )
        );
    }

    // Reports a missing app info before any handler is created.
    private static AppInfo requireAppInfo(AppInfo appInfo) {
        if (appInfo == null) {
            failWithMessage(0);
        }
        return appInfo;
    }

    protected ReflectiveDispatcher(@NotNull FeatureFlags flags, @NotNull AppInfo appInfo, long seed, byte seedByte,
            Collection candidates) {
        try {
            long key = seed << 8 | (long) seedByte << 56 >>> 56;
            long settingsKey = key ^ 0x34432f56ab0fL;
            long firstCheckKey = key ^ 0x1b5114bcff8cL;
            long secondCheckKey = key ^ 0x7a707f9756cL;
            long overrideKey = key ^ 0x5716084fb7e6L;
            boolean primary = FeatureFlags.primary();
            if (appInfo == null) {
                failWithMessage(1);
            }
            if (candidates == null) {
                failWithMessage(2);
            }
            this.featureFlags = flags;
            this.appInfo = appInfo;
            Object[] arguments = ArgPacker.packArgs(settingsKey);
            Method method = ArgPacker.resolveMethod(6954249630389773380L, key);
            Object settings;
            try {
                settings = method.invoke(appInfo, arguments);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            arguments = ArgPacker.packArgs(firstCheckKey);
            method = ArgPacker.resolveMethod(6926928741933128181L, key);
            boolean enabled;
            try {
                enabled = (Boolean) method.invoke(settings, arguments);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            if (!primary) {
                if (!enabled) {
                    // keep only the candidates accepted by isTicketClientHandler
                    arguments = ArgPacker.packEmpty();
                    method = ArgPacker.resolveMethod(6926856748063467846L, key);
                    Object source;
                    try {
                        source = method.invoke(candidates, arguments);
                    } catch (InvocationTargetException e) {
                        throw e.getTargetException();
                    }
                    arguments = ArgPacker.packArgs(
                            (Predicate<NotificationListener>) ReflectiveDispatcher::isTicketClientHandler);
                    method = ArgPacker.resolveMethod(6927289369597775088L, key);
                    Object filtered;
                    try {
                        filtered = method.invoke(source, arguments);
                    } catch (InvocationTargetException e) {
                        throw e.getTargetException();
                    }
                    arguments = ArgPacker.packEmpty();
                    method = ArgPacker.resolveMethod(6927085321781447694L, key);
                    try {
                        candidates = (List) method.invoke(filtered, arguments);
                    } catch (InvocationTargetException e) {
                        throw e.getTargetException();
                    }
                }
                arguments = ArgPacker.packArgs(settingsKey);
                method = ArgPacker.resolveMethod(6954249630389773380L, key);
                Object refreshed;
                try {
                    refreshed = method.invoke(appInfo, arguments);
                } catch (InvocationTargetException e) {
                    throw e.getTargetException();
                }
                arguments = ArgPacker.packArgs(secondCheckKey);
                method = ArgPacker.resolveMethod(6927028539127450940L, key);
                try {
                    enabled = (Boolean) method.invoke(refreshed, arguments);
                } catch (InvocationTargetException e) {
                    throw e.getTargetException();
                }
            }
            if (!enabled) {
                // keep only the candidates accepted by isSessionHandler
                arguments = ArgPacker.packEmpty();
                method = ArgPacker.resolveMethod(6926856748063467846L, key);
                Object source;
                try {
                    source = method.invoke(candidates, arguments);
                } catch (InvocationTargetException e) {
                    throw e.getTargetException();
                }
                arguments = ArgPacker.packArgs(
                        (Predicate<NotificationListener>) ReflectiveDispatcher::isSessionHandler);
                method = ArgPacker.resolveMethod(6927289369597775088L, key);
                Object filtered;
                try {
                    filtered = method.invoke(source, arguments);
                } catch (InvocationTargetException e) {
                    throw e.getTargetException();
                }
                arguments = ArgPacker.packEmpty();
                method = ArgPacker.resolveMethod(6927085321781447694L, key);
                try {
                    candidates = (List) method.invoke(filtered, arguments);
                } catch (InvocationTargetException e) {
                    throw e.getTargetException();
                }
            }
            Collection selected;
            try {
                arguments = ArgPacker.packArgs(settingsKey);
                method = ArgPacker.resolveMethod(6954249630389773380L, key);
                Object current;
                try {
                    current = method.invoke(appInfo, arguments);
                } catch (InvocationTargetException e) {
                    throw e.getTargetException();
                }
                arguments = ArgPacker.packArgs(overrideKey, current);
                method = ArgPacker.resolveMethod(6926622168020338612L, key);
                boolean override;
                try {
                    override = (Boolean) method.invoke(null, arguments);
                } catch (InvocationTargetException e) {
                    throw e.getTargetException();
                }
                if (override) {
                    arguments = ArgPacker.packEmpty();
                    method = ArgPacker.resolveMethod(6941189139587229013L, key);
                    try {
                        selected = (List) method.invoke(null, arguments);
                    } catch (InvocationTargetException e) {
                        throw e.getTargetException();
                    }
                } else {
                    selected = candidates;
                }
            } catch (IllegalArgumentException e) {
                throw passThrough(e);
            }
            this.handlers = selected;
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    @NotNull
    public Item getState(long seed) {
        try {
            long stateKey = seed ^ 0x56c69998dff9L;
            try {
                Object source = ArgPacker.resolveField(1502013348862647821L, seed).get(this);
                Object[] arguments = ArgPacker.packArgs(stateKey);
                Method method = ArgPacker.resolveMethod(1473829040523071666L, seed);
                Item item;
                try {
                    item = (Item) method.invoke(source, arguments);
                } catch (InvocationTargetException e) {
                    throw e.getTargetException();
                }
                if (seed > 0L && item == null) {
                    Object[] reportArguments = ArgPacker.packArgs(3);
                    Method reportMethod = ArgPacker.resolveMethod(1501583828080989050L, seed);
                    try {
                        reportMethod.invoke(null, reportArguments);
                    } catch (InvocationTargetException e) {
                        throw e.getTargetException();
                    }
                }
                return item;
            } catch (IllegalArgumentException e) {
                throw passThrough(e);
            }
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    @NotNull
    public String getName(long seed) {
        try {
            long sourceKey = seed ^ 0x51de94d8143bL;
            long nameKey = seed ^ 0x246d0b27cfL;
            try {
                Object[] arguments = ArgPacker.packArgs(sourceKey);
                Method method = ArgPacker.resolveMethod(49001177266369131L, seed);
                Object source;
                try {
                    source = method.invoke(this, arguments);
                } catch (InvocationTargetException e) {
                    throw e.getTargetException();
                }
                Object[] nameArguments = ArgPacker.packArgs(nameKey);
                Method nameMethod = ArgPacker.resolveMethod(52264546106507920L, seed);
                String name;
                try {
                    name = (String) nameMethod.invoke(source, nameArguments);
                } catch (InvocationTargetException e) {
                    throw e.getTargetException();
                }
                if (seed >= 0L && name == null) {
                    Object[] reportArguments = ArgPacker.packArgs(4);
                    Method reportMethod = ArgPacker.resolveMethod(66959535065335617L, seed);
                    try {
                        reportMethod.invoke(null, reportArguments);
                    } catch (InvocationTargetException e) {
                        throw e.getTargetException();
                    }
                }
                return name;
            } catch (IllegalArgumentException e) {
                throw passThrough(e);
            }
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    @NotNull
    public String describe() {
        try {
            long seed = 50254565202302L;
            long sourceKey = seed ^ 0x2e74ab41cc7fL;
            long textKey = seed ^ 0x18bcc2fe1034L;
            try {
                Object[] arguments = ArgPacker.packArgs(sourceKey);
                Method method = ArgPacker.resolveMethod(-2816322182096852433L, seed);
                Object source;
                try {
                    source = method.invoke(this, arguments);
                } catch (InvocationTargetException e) {
                    throw e.getTargetException();
                }
                Object[] textArguments = ArgPacker.packArgs(textKey);
                Method textMethod = ArgPacker.resolveMethod(-2879389512929038964L, seed);
                String text;
                try {
                    text = (String) textMethod.invoke(source, textArguments);
                } catch (InvocationTargetException e) {
                    throw e.getTargetException();
                }
                if (text == null) {
                    Object[] reportArguments = ArgPacker.packArgs(5);
                    Method reportMethod = ArgPacker.resolveMethod(-2834561877420482811L, seed);
                    try {
                        reportMethod.invoke(null, reportArguments);
                    } catch (InvocationTargetException e) {
                        throw e.getTargetException();
                    }
                }
                return text;
            } catch (IllegalArgumentException e) {
                throw passThrough(e);
            }
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    @NotNull
    public Date getTimestamp(long seed) {
        try {
            long sourceKey = seed ^ 0x6b71d458fddfL;
            long dateKey = seed ^ 0x6a2fd615ef90L;
            try {
                Object[] arguments = ArgPacker.packArgs(sourceKey);
                Method method = ArgPacker.resolveMethod(4794324092039103466L, seed);
                Object source;
                try {
                    source = method.invoke(this, arguments);
                } catch (InvocationTargetException e) {
                    throw e.getTargetException();
                }
                Object[] dateArguments = ArgPacker.packArgs(dateKey);
                Method dateMethod = ArgPacker.resolveMethod(4826206420780012346L, seed);
                Date date;
                try {
                    date = (Date) dateMethod.invoke(source, dateArguments);
                } catch (InvocationTargetException e) {
                    throw e.getTargetException();
                }
                if (seed >= 0L && date == null) {
                    Object[] reportArguments = ArgPacker.packArgs(6);
                    Method reportMethod = ArgPacker.resolveMethod(4826433884009481558L, seed);
                    try {
                        reportMethod.invoke(null, reportArguments);
                    } catch (InvocationTargetException e) {
                        throw e.getTargetException();
                    }
                }
                return date;
            } catch (IllegalArgumentException e) {
                throw passThrough(e);
            }
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    @NotNull
    public AppInfo getHost(long seed) {
        try {
            try {
                AppInfo host = (AppInfo) ArgPacker.resolveField(-4671621643134241282L, seed).get(this);
                if (seed > 0L && host == null) {
                    Object[] reportArguments = ArgPacker.packArgs(7);
                    Method reportMethod = ArgPacker.resolveMethod(-4673158089768978295L, seed);
                    try {
                        reportMethod.invoke(null, reportArguments);
                    } catch (InvocationTargetException e) {
                        throw e.getTargetException();
                    }
                }
                return host;
            } catch (IllegalArgumentException e) {
                throw passThrough(e);
            }
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    @Nullable
    public Binding findHandler(long seed) {
        try {
            long handlerKey = seed ^ 0x71e68e831502L;
            long handlerSeed = handlerKey >>> 8;
            int handlerByte = (int) (handlerKey << 56 >>> 56);
            boolean primary = FeatureFlags.primary();
            Object[] arguments = ArgPacker.packArgs(handlerSeed, (byte) handlerByte);
            Method method = ArgPacker.resolveMethod(-3581453581516332461L, seed);
            NotificationListener handler;
            try {
                handler = (NotificationListener) method.invoke(this, arguments);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            Object result = handler;
            if (seed > 0L) {
                if (!primary && result == null) {
                    return null;
                }
                Object[] bindingArguments = ArgPacker.packEmpty();
                Method bindingMethod = ArgPacker.resolveMethod(-3575165269710905530L, seed);
                try {
                    result = bindingMethod.invoke(handler, bindingArguments);
                } catch (InvocationTargetException e) {
                    throw e.getTargetException();
                }
            }
            return (Binding) result;
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    @Nullable
    public NotificationListener getHandler(long seed, byte variant) {
        try {
            return (NotificationListener) ArgPacker.resolveField(-2649282022948484150L,
                    seed << 8 | (long) variant << 56 >>> 56).get(this);
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    public void updateHandler(@Nullable NotificationListener handler, long seed, byte variant, boolean rebind) {
        try {
            long key = seed << 8 | (long) variant << 56 >>> 56;
            long bindKey = key ^ 0x7e39d8c378b9L;
            long bindSeed = bindKey >>> 8;
            int bindByte = (int) (bindKey << 56 >>> 56);
            long reporterKey = key ^ 0x2075f143acddL;
            long sourceKey = key ^ 0xd9be6f4bcc9L;
            long reportKey = key ^ 0x2ed5366cabL;
            long stopKey = key ^ 0x44ae4c238f07L;
            long stopSeed = stopKey >>> 8;
            int stopByte = (int) (stopKey << 56 >>> 56);
            long syncKey = key ^ 0x293ed7dc43c4L;
            long closeKey = key ^ 0x293ed7dc43c4L;
            NotificationListener previous = (NotificationListener) ArgPacker.resolveField(-6332127147056973586L, key)
                    .get(this);
            boolean secondary = FeatureFlags.secondary();
            ArgPacker.resolveField(-6332127147056973586L, key).set(this, handler);
            if (secondary && rebind && seed <= 0L) {
                return;
            }
            boolean switchBinding;
            if (!secondary) {
                switchBinding = rebind;
            } else if (rebind) {
                switchBinding = handler instanceof ProxyHandler;
            } else {
                switchBinding = false;
            }
            if (switchBinding) {
                Object[] arguments = ArgPacker.packEmpty();
                Method method = ArgPacker.resolveMethod(-6321901423884879520L, key);
                Binding binding;
                try {
                    binding = (Binding) method.invoke(handler, arguments);
                } catch (InvocationTargetException e) {
                    throw e.getTargetException();
                }
                try {
                    ProxyHandler proxy = (ProxyHandler) handler;
                    Object[] bindArguments = ArgPacker.packArgs(bindSeed, binding, (byte) bindByte);
                    Method bindMethod = ArgPacker.resolveMethod(-6336542447198947293L, key);
                    try {
                        bindMethod.invoke(proxy, bindArguments);
                    } catch (InvocationTargetException e) {
                        throw e.getTargetException();
                    }
                } catch (BindingException failure) {
                    Logger logger = (Logger) ArgPacker.resolveField(-6315506916777156693L, key).get(null);
                    String message = failure.getMessage();
                    if (secondary) {
                        if (message == null) {
                            message = decryptChars(-2144043060 - -25706, 2144043060 - 31792, (int) key);
                        } else {
                            message = failure.getMessage();
                        }
                    }
                    logger.error(decryptChars(-2144043060 - -25707, 2144043060 - 28565, (int) key) + message,
                            failure);
                    Object owner = ArgPacker.resolveField(-6336425019495637837L, key).get(this);
                    Object[] reporterArguments = ArgPacker.packArgs(reporterKey);
                    Method reporterMethod = ArgPacker.resolveMethod(-6319653576403931420L, key);
                    Object reporter;
                    try {
                        reporter = reporterMethod.invoke(owner, reporterArguments);
                    } catch (InvocationTargetException e) {
                        throw e.getTargetException();
                    }
                    Object[] sourceArguments = ArgPacker.packArgs(sourceKey);
                    Method sourceMethod = ArgPacker.resolveMethod(-6315091167069005159L, key);
                    Object source;
                    try {
                        source = sourceMethod.invoke(this, sourceArguments);
                    } catch (InvocationTargetException e) {
                        throw e.getTargetException();
                    }
                    Object[] reportArguments = ArgPacker.packArgs(source, reportKey, failure);
                    Method reportMethod = ArgPacker.resolveMethod(-6336406962459639317L, key);
                    try {
                        reportMethod.invoke(reporter, reportArguments);
                    } catch (InvocationTargetException e) {
                        throw e.getTargetException();
                    }
                }
            }
            if (variant <= 0 && secondary && previous == handler) {
                return;
            }
            // release the previous handler according to its type
            boolean matched = previous instanceof AbstractRemoteClient;
            if (variant <= 0 && secondary) {
                if (matched) {
                    AbstractRemoteClient client = (AbstractRemoteClient) previous;
                    Object[] arguments = ArgPacker.packArgs(stopSeed, (byte) stopByte);
                    Method method = ArgPacker.resolveMethod(-6336343712788920792L, key);
                    try {
                        method.invoke(client, arguments);
                    } catch (InvocationTargetException e) {
                        throw e.getTargetException();
                    }
                    return;
                }
                matched = previous instanceof SyncScheduler;
            }
            if (seed >= 0L && secondary) {
                if (matched) {
                    SyncScheduler scheduler = (SyncScheduler) previous;
                    Object[] arguments = ArgPacker.packArgs(null, syncKey);
                    Method method = ArgPacker.resolveMethod(-6339030918806632404L, key);
                    try {
                        method.invoke(scheduler, arguments);
                    } catch (InvocationTargetException e) {
                        throw e.getTargetException();
                    }
                    return;
                }
                matched = previous instanceof SessionHandler;
            }
            NotificationListener target = previous;
            if (secondary) {
                if (matched) {
                    SessionHandler session = (SessionHandler) previous;
                    Object[] arguments = ArgPacker.packArgs(null, closeKey);
                    Method method = ArgPacker.resolveMethod(-6310574264325516915L, key);
                    try {
                        method.invoke(session, arguments);
                    } catch (InvocationTargetException e) {
                        throw e.getTargetException();
                    }
                    return;
                }
                if (seed <= 0L) {
                    return;
                }
                if (!(target instanceof ClientConnection)) {
                    return;
                }
            } else if (!matched) {
                return;
            }
            ClientConnection connection = (ClientConnection) target;
            Object[] arguments = ArgPacker.packArgs(null, closeKey);
            Method method = ArgPacker.resolveMethod(-6310574264325516915L, key);
            try {
                method.invoke(connection, arguments);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    @NotNull
    public Collection getHandlers(long seed) {
        try {
            try {
                Collection collection = (Collection) ArgPacker.resolveField(-1788408753719695032L, seed).get(this);
                if (seed > 0L && collection == null) {
                    Object[] reportArguments = ArgPacker.packArgs(8);
                    Method reportMethod = ArgPacker.resolveMethod(-1792262324066656116L, seed);
                    try {
                        reportMethod.invoke(null, reportArguments);
                    } catch (InvocationTargetException e) {
                        throw e.getTargetException();
                    }
                }
                return collection;
            } catch (IllegalArgumentException e) {
                throw passThrough(e);
            }
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    public NotificationListener findHandlerOfType(long seed, Class type) {
        try {
            long handlersKey = seed ^ 0x37b0ad03f329L;
            boolean primary = FeatureFlags.primary();
            Object[] arguments = ArgPacker.packArgs(handlersKey);
            Method method = ArgPacker.resolveMethod(1463849030358372306L, seed);
            Object all;
            try {
                all = method.invoke(this, arguments);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            arguments = ArgPacker.packEmpty();
            method = ArgPacker.resolveMethod(1477535325952280390L, seed);
            Iterator iterator;
            try {
                iterator = (Iterator) method.invoke(all, arguments);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            Object result;
            while (true) {
                arguments = ArgPacker.packEmpty();
                method = ArgPacker.resolveMethod(1480465478629912585L, seed);
                boolean hasNext;
                try {
                    hasNext = (Boolean) method.invoke(iterator, arguments);
                } catch (InvocationTargetException e) {
                    throw e.getTargetException();
                }
                if (!hasNext) {
                    return null;
                }
                arguments = ArgPacker.packEmpty();
                method = ArgPacker.resolveMethod(1480494563092616119L, seed);
                Object next;
                try {
                    next = method.invoke(iterator, arguments);
                } catch (InvocationTargetException e) {
                    throw e.getTargetException();
                }
                NotificationListener candidate = (NotificationListener) next;
                result = type;
                if (seed <= 0L) {
                    break;
                }
                if (!primary) {
                    boolean assignable = type.isAssignableFrom(candidate.getClass());
                    if (seed < 0L) {
                        if (assignable) {
                            return null;
                        }
                        continue;
                    }
                    if (!assignable) {
                        continue;
                    }
                }
                result = type.cast(candidate);
                break;
            }
            return (NotificationListener) result;
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    private static boolean isSessionHandler(NotificationListener handler) {
        try {
            long key = 110297657718503L;
            boolean secondary = FeatureFlags.secondary();
            try {
                boolean result = handler instanceof SessionHandler;
                if (secondary) {
                    result = !result;
                }
                return result;
            } catch (IllegalArgumentException e) {
                throw passThrough(e);
            }
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    private static boolean isTicketClientHandler(NotificationListener handler) {
        try {
            long key = 23468935826353L;
            boolean primary = FeatureFlags.primary();
            try {
                boolean result = handler instanceof TicketClient;
                if (!primary) {
                    result = !result;
                }
                return result;
            } catch (IllegalArgumentException e) {
                throw passThrough(e);
            }
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    private static void failWithMessage(int id) {
        try {
            long key = 82870842517167L;
            boolean secondary = FeatureFlags.secondary();
            String format;
            switch (id) {
                case 3:
                case 4:
                case 5:
                case 6:
                case 7:
                case 8:
                    format = decryptChars(-551411490 + -(char) -2676, 551411490 + (char) -23823, (int) key);
                    break;
                default:
                    format = decryptChars(-551411490 + -(char) -2677, -551411490 + -(char) -17130, (int) key);
                    break;
            }
            int size = id;
            if (secondary) {
                switch (id) {
                    case 3:
                    case 4:
                    case 5:
                    case 6:
                    case 7:
                    case 8:
                        size = 2;
                        break;
                    default:
                        size = 3;
                        break;
                }
            }
            Object[] arguments = new Object[size];
            if (secondary) {
                switch (id) {
                    case 2:
                        arguments[0] = decryptChars(-551411490 + -(char) -2678, 551411490 + (char) -20343, (int) key);
                        break;
                    case 3:
                    case 4:
                    case 5:
                    case 6:
                    case 7:
                    case 8:
                        arguments[0] = decryptChars(-551411490 + -(char) -2681, -551542560 - -(char) -3358,
                                (int) key);
                        break;
                    default:
                        arguments[0] = decryptChars(-551411490 + -(char) -2679, -551411490 + -(char) -4454,
                                (int) key);
                        break;
                }
            }
            // without the secondary flag every case also runs the ones after it
            switch (id) {
                default:
                    arguments[1] = decryptChars(-551411490 + -(char) -2680, 551411490 + (char) -21954, (int) key);
                    if (secondary) {
                        break;
                    }
                case 3:
                    arguments[1] = decryptChars(-551411490 + -(char) -2683, 551411490 + (char) -7799, (int) key);
                    if (secondary) {
                        break;
                    }
                case 4:
                    arguments[1] = decryptChars(-551411490 + -(char) -2682, -551411490 + -(char) -1337, (int) key);
                    if (secondary) {
                        break;
                    }
                case 5:
                    arguments[1] = decryptChars(-551411490 + -(char) -2685, -551411490 + -(char) -15464, (int) key);
                    if (secondary) {
                        break;
                    }
                case 6:
                    arguments[1] = decryptChars(-551411490 + -(char) -2684, -551542560 - -(char) -2632, (int) key);
                    if (secondary) {
                        break;
                    }
                case 7:
                    arguments[1] = decryptChars(-551411490 + -(char) -2687, 551542560 - (char) -6633, (int) key);
                    if (secondary) {
                        break;
                    }
                case 8:
                    arguments[1] = decryptChars(-551411490 + -(char) -2686, -551411490 + -(char) -17447, (int) key);
                    break;
            }
            switch (id) {
                case 3:
                case 4:
                case 5:
                case 6:
                case 7:
                case 8:
                    break;
                default:
                    arguments[2] = decryptChars(-551411490 + -(char) -2689, 551411490 + (char) -15369, (int) key);
                    break;
            }
            String message = String.format(format, arguments);
            RuntimeException failure;
            switch (id) {
                case 3:
                case 4:
                case 5:
                case 6:
                case 7:
                case 8:
                    failure = new IllegalStateException(message);
                    break;
                default:
                    failure = new IllegalArgumentException(message);
                    break;
            }
            throw failure;
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    private static Exception passThrough(Exception e) {
        return e;
    }

    // Decodes one entry of encodedStrings once and caches it in decodedStrings.
    private static String decryptChars(int indexSeed, int keySeed, int mix) {
        int slot = (indexSeed ^ mix ^ 0x4dfe) & 0xffff;
        if (ReflectiveDispatcher.decodedStrings[slot] == null) {
            char[] chars = encodedStrings[slot].toCharArray();
            int xorIdx;

            switch (chars[0] & 0xff) {
                case 0:
                    xorIdx = 54;
                    break;
                case 1:
                    xorIdx = 245;
                    break;
                case 2:
                    xorIdx = 0;
                    break;
                case 3:
                    xorIdx = 77;
                    break;
                case 4:
                    xorIdx = 7;
                    break;
                case 5:
                    xorIdx = 137;
                    break;
                case 6:
                    xorIdx = 178;
                    break;
                case 7:
                    xorIdx = 88;
                    break;
                case 8:
                    xorIdx = 149;
                    break;
                case 9:
                    xorIdx = 145;
                    break;
                case 10:
                    xorIdx = 194;
                    break;
                case 11:
                    xorIdx = 170;
                    break;
                case 12:
                    xorIdx = 24;
                    break;
                case 13:
                    xorIdx = 115;
                    break;
                case 14:
                    xorIdx = 168;
                    break;
                case 15:
                    xorIdx = 57;
                    break;
                case 16:
                    xorIdx = 93;
                    break;
                case 17:
                    xorIdx = 73;
                    break;
                case 18:
                    xorIdx = 86;
                    break;
                case 19:
                    xorIdx = 68;
                    break;
                case 20:
                    xorIdx = 154;
                    break;
                case 21:
                    xorIdx = 231;
                    break;
                case 22:
                    xorIdx = 70;
                    break;
                case 23:
                    xorIdx = 89;
                    break;
                case 24:
                    xorIdx = 102;
                    break;
                case 25:
                    xorIdx = 35;
                    break;
                case 26:
                    xorIdx = 189;
                    break;
                case 27:
                    xorIdx = 84;
                    break;
                case 28:
                    xorIdx = 234;
                    break;
                case 29:
                    xorIdx = 155;
                    break;
                case 30:
                    xorIdx = 166;
                    break;
                case 31:
                    xorIdx = 144;
                    break;
                case 32:
                    xorIdx = 119;
                    break;
                case 33:
                    xorIdx = 110;
                    break;
                case 34:
                    xorIdx = 106;
                    break;
                case 35:
                    xorIdx = 152;
                    break;
                case 36:
                    xorIdx = 90;
                    break;
                case 37:
                    xorIdx = 207;
                    break;
                case 38:
                    xorIdx = 201;
                    break;
                case 39:
                    xorIdx = 113;
                    break;
                case 40:
                    xorIdx = 87;
                    break;
                case 41:
                    xorIdx = 60;
                    break;
                case 42:
                    xorIdx = 163;
                    break;
                case 43:
                    xorIdx = 202;
                    break;
                case 44:
                    xorIdx = 63;
                    break;
                case 45:
                    xorIdx = 146;
                    break;
                case 46:
                    xorIdx = 242;
                    break;
                case 47:
                    xorIdx = 204;
                    break;
                case 48:
                    xorIdx = 196;
                    break;
                case 49:
                    xorIdx = 239;
                    break;
                case 50:
                    xorIdx = 206;
                    break;
                case 51:
                    xorIdx = 112;
                    break;
                case 52:
                    xorIdx = 136;
                    break;
                case 53:
                    xorIdx = 225;
                    break;
                case 54:
                    xorIdx = 8;
                    break;
                case 55:
                    xorIdx = 142;
                    break;
                case 56:
                    xorIdx = 11;
                    break;
                case 57:
                    xorIdx = 150;
                    break;
                case 58:
                    xorIdx = 17;
                    break;
                case 59:
                    xorIdx = 125;
                    break;
                case 60:
                    xorIdx = 109;
                    break;
                case 61:
                    xorIdx = 197;
                    break;
                case 62:
                    xorIdx = 38;
                    break;
                case 63:
                    xorIdx = 32;
                    break;
                case 64:
                    xorIdx = 183;
                    break;
                case 65:
                    xorIdx = 208;
                    break;
                case 66:
                    xorIdx = 103;
                    break;
                case 67:
                    xorIdx = 169;
                    break;
                case 68:
                    xorIdx = 198;
                    break;
                case 69:
                    xorIdx = 209;
                    break;
                case 70:
                    xorIdx = 203;
                    break;
                case 71:
                    xorIdx = 23;
                    break;
                case 72:
                    xorIdx = 15;
                    break;
                case 73:
                    xorIdx = 9;
                    break;
                case 74:
                    xorIdx = 180;
                    break;
                case 75:
                    xorIdx = 229;
                    break;
                case 76:
                    xorIdx = 243;
                    break;
                case 77:
                    xorIdx = 251;
                    break;
                case 78:
                    xorIdx = 139;
                    break;
                case 79:
                    xorIdx = 246;
                    break;
                case 80:
                    xorIdx = 71;
                    break;
                case 81:
                    xorIdx = 65;
                    break;
                case 82:
                    xorIdx = 184;
                    break;
                case 83:
                    xorIdx = 58;
                    break;
                case 84:
                    xorIdx = 43;
                    break;
                case 85:
                    xorIdx = 92;
                    break;
                case 86:
                    xorIdx = 51;
                    break;
                case 87:
                    xorIdx = 200;
                    break;
                case 88:
                    xorIdx = 147;
                    break;
                case 89:
                    xorIdx = 212;
                    break;
                case 90:
                    xorIdx = 10;
                    break;
                case 91:
                    xorIdx = 52;
                    break;
                case 92:
                    xorIdx = 216;
                    break;
                case 93:
                    xorIdx = 47;
                    break;
                case 94:
                    xorIdx = 45;
                    break;
                case 95:
                    xorIdx = 31;
                    break;
                case 96:
                    xorIdx = 187;
                    break;
                case 97:
                    xorIdx = 67;
                    break;
                case 98:
                    xorIdx = 130;
                    break;
                case 99:
                    xorIdx = 40;
                    break;
                case 100:
                    xorIdx = 236;
                    break;
                case 101:
                    xorIdx = 226;
                    break;
                case 102:
                    xorIdx = 237;
                    break;
                case 103:
                    xorIdx = 122;
                    break;
                case 104:
                    xorIdx = 91;
                    break;
                case 105:
                    xorIdx = 108;
                    break;
                case 106:
                    xorIdx = 48;
                    break;
                case 107:
                    xorIdx = 96;
                    break;
                case 108:
                    xorIdx = 235;
                    break;
                case 109:
                    xorIdx = 230;
                    break;
                case 110:
                    xorIdx = 104;
                    break;
                case 111:
                    xorIdx = 254;
                    break;
                case 112:
                    xorIdx = 99;
                    break;
                case 113:
                    xorIdx = 4;
                    break;
                case 114:
                    xorIdx = 107;
                    break;
                case 115:
                    xorIdx = 191;
                    break;
                case 116:
                    xorIdx = 123;
                    break;
                case 117:
                    xorIdx = 188;
                    break;
                case 118:
                    xorIdx = 177;
                    break;
                case 119:
                    xorIdx = 14;
                    break;
                case 120:
                    xorIdx = 46;
                    break;
                case 121:
                    xorIdx = 128;
                    break;
                case 122:
                    xorIdx = 133;
                    break;
                case 123:
                    xorIdx = 173;
                    break;
                case 124:
                    xorIdx = 37;
                    break;
                case 125:
                    xorIdx = 127;
                    break;
                case 126:
                    xorIdx = 83;
                    break;
                case 127:
                    xorIdx = 227;
                    break;
                case 128:
                    xorIdx = 20;
                    break;
                case 129:
                    xorIdx = 134;
                    break;
                case 130:
                    xorIdx = 53;
                    break;
                case 131:
                    xorIdx = 100;
                    break;
                case 132:
                    xorIdx = 247;
                    break;
                case 133:
                    xorIdx = 248;
                    break;
                case 134:
                    xorIdx = 118;
                    break;
                case 135:
                    xorIdx = 126;
                    break;
                case 136:
                    xorIdx = 244;
                    break;
                case 137:
                    xorIdx = 34;
                    break;
                case 138:
                    xorIdx = 21;
                    break;
                case 139:
                    xorIdx = 238;
                    break;
                case 140:
                    xorIdx = 16;
                    break;
                case 141:
                    xorIdx = 221;
                    break;
                case 142:
                    xorIdx = 156;
                    break;
                case 143:
                    xorIdx = 153;
                    break;
                case 144:
                    xorIdx = 186;
                    break;
                case 145:
                    xorIdx = 28;
                    break;
                case 146:
                    xorIdx = 101;
                    break;
                case 147:
                    xorIdx = 56;
                    break;
                case 148:
                    xorIdx = 157;
                    break;
                case 149:
                    xorIdx = 62;
                    break;
                case 150:
                    xorIdx = 12;
                    break;
                case 151:
                    xorIdx = 172;
                    break;
                case 152:
                    xorIdx = 124;
                    break;
                case 153:
                    xorIdx = 121;
                    break;
                case 154:
                    xorIdx = 120;
                    break;
                case 155:
                    xorIdx = 18;
                    break;
                case 156:
                    xorIdx = 182;
                    break;
                case 157:
                    xorIdx = 176;
                    break;
                case 158:
                    xorIdx = 215;
                    break;
                case 159:
                    xorIdx = 174;
                    break;
                case 160:
                    xorIdx = 42;
                    break;
                case 161:
                    xorIdx = 241;
                    break;
                case 162:
                    xorIdx = 55;
                    break;
                case 163:
                    xorIdx = 64;
                    break;
                case 164:
                    xorIdx = 95;
                    break;
                case 165:
                    xorIdx = 66;
                    break;
                case 166:
                    xorIdx = 171;
                    break;
                case 167:
                    xorIdx = 27;
                    break;
                case 168:
                    xorIdx = 233;
                    break;
                case 169:
                    xorIdx = 69;
                    break;
                case 170:
                    xorIdx = 111;
                    break;
                case 171:
                    xorIdx = 205;
                    break;
                case 172:
                    xorIdx = 220;
                    break;
                case 173:
                    xorIdx = 1;
                    break;
                case 174:
                    xorIdx = 211;
                    break;
                case 175:
                    xorIdx = 217;
                    break;
                case 176:
                    xorIdx = 141;
                    break;
                case 177:
                    xorIdx = 214;
                    break;
                case 178:
                    xorIdx = 129;
                    break;
                case 179:
                    xorIdx = 161;
                    break;
                case 180:
                    xorIdx = 74;
                    break;
                case 181:
                    xorIdx = 192;
                    break;
                case 182:
                    xorIdx = 59;
                    break;
                case 183:
                    xorIdx = 26;
                    break;
                case 184:
                    xorIdx = 29;
                    break;
                case 185:
                    xorIdx = 44;
                    break;
                case 186:
                    xorIdx = 252;
                    break;
                case 187:
                    xorIdx = 219;
                    break;
                case 188:
                    xorIdx = 33;
                    break;
                case 189:
                    xorIdx = 250;
                    break;
                case 190:
                    xorIdx = 3;
                    break;
                case 191:
                    xorIdx = 165;
                    break;
                case 192:
                    xorIdx = 160;
                    break;
                case 193:
                    xorIdx = 131;
                    break;
                case 194:
                    xorIdx = 162;
                    break;
                case 195:
                    xorIdx = 80;
                    break;
                case 196:
                    xorIdx = 193;
                    break;
                case 197:
                    xorIdx = 81;
                    break;
                case 198:
                    xorIdx = 13;
                    break;
                case 199:
                    xorIdx = 94;
                    break;
                case 200:
                    xorIdx = 228;
                    break;
                case 201:
                    xorIdx = 249;
                    break;
                case 202:
                    xorIdx = 164;
                    break;
                case 203:
                    xorIdx = 224;
                    break;
                case 204:
                    xorIdx = 25;
                    break;
                case 205:
                    xorIdx = 138;
                    break;
                case 206:
                    xorIdx = 253;
                    break;
                case 207:
                    xorIdx = 22;
                    break;
                case 208:
                    xorIdx = 181;
                    break;
                case 209:
                    xorIdx = 61;
                    break;
                case 210:
                    xorIdx = 179;
                    break;
                case 211:
                    xorIdx = 116;
                    break;
                case 212:
                    xorIdx = 2;
                    break;
                case 213:
                    xorIdx = 232;
                    break;
                case 214:
                    xorIdx = 218;
                    break;
                case 215:
                    xorIdx = 132;
                    break;
                case 216:
                    xorIdx = 114;
                    break;
                case 217:
                    xorIdx = 19;
                    break;
                case 218:
                    xorIdx = 75;
                    break;
                case 219:
                    xorIdx = 82;
                    break;
                case 220:
                    xorIdx = 159;
                    break;
                case 221:
                    xorIdx = 6;
                    break;
                case 222:
                    xorIdx = 190;
                    break;
                case 223:
                    xorIdx = 213;
                    break;
                case 224:
                    xorIdx = 30;
                    break;
                case 225:
                    xorIdx = 195;
                    break;
                case 226:
                    xorIdx = 167;
                    break;
                case 227:
                    xorIdx = 117;
                    break;
                case 228:
                    xorIdx = 175;
                    break;
                case 229:
                    xorIdx = 210;
                    break;
                case 230:
                    xorIdx = 199;
                    break;
                case 231:
                    xorIdx = 98;
                    break;
                case 232:
                    xorIdx = 151;
                    break;
                case 233:
                    xorIdx = 222;
                    break;
                case 234:
                    xorIdx = 39;
                    break;
                case 235:
                    xorIdx = 255;
                    break;
                case 236:
                    xorIdx = 240;
                    break;
                case 237:
                    xorIdx = 97;
                    break;
                case 238:
                    xorIdx = 143;
                    break;
                case 239:
                    xorIdx = 78;
                    break;
                case 240:
                    xorIdx = 36;
                    break;
                case 241:
                    xorIdx = 85;
                    break;
                case 242:
                    xorIdx = 135;
                    break;
                case 243:
                    xorIdx = 49;
                    break;
                case 244:
                    xorIdx = 105;
                    break;
                case 245:
                    xorIdx = 5;
                    break;
                case 246:
                    xorIdx = 140;
                    break;
                case 247:
                    xorIdx = 158;
                    break;
                case 248:
                    xorIdx = 76;
                    break;
                case 249:
                    xorIdx = 223;
                    break;
                case 250:
                    xorIdx = 148;
                    break;
                case 251:
                    xorIdx = 72;
                    break;
                case 252:
                    xorIdx = 79;
                    break;
                case 253:
                    xorIdx = 41;
                    break;
                case 254:
                    xorIdx = 185;
                    break;
                default:
                    xorIdx = 50;
                    break;
            }

            int key = xorIdx;
            int combined = keySeed ^ mix;
            int evenKey = (combined & 0xff) - key;

            if (evenKey < 0) {
                evenKey += 256;
            }

            int oddKey = ((combined & 0xffff) >>> 8) - key;

            if (oddKey < 0) {
                oddKey += 256;
            }

            for (int index = 0; index < chars.length; index++) {
                if (index % 2 == 0) {
                    chars[index] = (char) (chars[index] ^ evenKey);
                    evenKey = ((evenKey >>> 3 | evenKey << 5) ^ chars[index]) & 0xff;
                } else {
                    chars[index] = (char) (chars[index] ^ oddKey);
                    oddKey = ((oddKey >>> 3 | oddKey << 5) ^ chars[index]) & 0xff;
                }
            }

            ReflectiveDispatcher.decodedStrings[slot] = new String(chars).intern();
        }

        return ReflectiveDispatcher.decodedStrings[slot];
    }
    private static final String[] encodedStrings;
    private static final String[] decodedStrings;

    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable t) throws T {
        throw (T) t;
    }

    // Unpacks the two length-prefixed string tables; each character is masked by a per-table key.
    static {
        String[] decoded = new String[15];
        int count = 0;
        String packed = "";
        int packedLength = ""
                .length();
        char segmentLength = '\u0003';
        int position = -1;
        int key = 79;
        boolean lastTable = false;

        while (true) {
            if (packed.isEmpty()) break;
            position++;
            char[] chars = packed.substring(position, position + segmentLength).toCharArray();
            int index = 0;
            do {
                int mask;
                switch (index % 7) {
                    case 0:
                        mask = 41;
                        break;
                    case 1:
                        mask = 37;
                        break;
                    case 2:
                        mask = 63;
                        break;
                    case 3:
                        mask = 66;
                        break;
                    case 4:
                        mask = 91;
                        break;
                    case 5:
                        mask = 60;
                        break;
                    default:
                        mask = 119;
                        break;
                }
                chars[index] = (char) (chars[index] ^ (key ^ mask));
                index++;
            } while (index < chars.length);

            decoded[count++] = new String(chars).intern();
            position += segmentLength;
            if (position < packedLength) {
                segmentLength = packed.charAt(position);
                continue;
            }
            if (lastTable) {
                break;
            }
            packed = "";
            packedLength = "".length();
            segmentLength = '\n';
            position = -1;
            key = 48;
            lastTable = true;
        }

        encodedStrings = decoded;
        decodedStrings = new String[15];
    }
}
