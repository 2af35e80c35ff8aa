package com.meituan.android.mrn.component.video;

import android.support.annotation.Nullable;

import com.facebook.react.bridge.ReadableArray;
import com.facebook.react.common.d;
import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.Map;

/**
 * Video player commands and their dispatching to a command handler.
 */
public final class VideoCommands {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * These ids are what JS sends back when it dispatches a command. getCommandIds maps names to
     * them, so renumbering changes which handler method a name reaches.
     */
    public static final int COMMAND_PREPARE = 0;
    public static final int COMMAND_START = 1;
    public static final int COMMAND_PAUSE = 2;
    public static final int COMMAND_RELEASE = 3;
    public static final int COMMAND_RESET = 4;
    public static final int COMMAND_SEEK_TO = 5;
    public static final int COMMAND_SET_VOLUME = 6;

    static {
        Paladin.record(-4599781871529145788L);
    }

    public static final class SeekArg {
        public static ChangeQuickRedirect changeQuickRedirect;
        public final int position;

        public SeekArg(final int position) {
            this.position = position;
        }
    }

    public static final class VolumeArg {
        public static ChangeQuickRedirect changeQuickRedirect;
        public final double volume;

        public VolumeArg(final double volume) {
            this.volume = volume;
        }
    }

    /**
     * Handles the dispatched video commands.
     * Relevant methods will be called when specific commands are dispatched.
     *
     * @param <T> type of the video view the commands are applied to
     */
    public interface VideoCommandHandler<T> {
        /**
         * Prepare the player
         *
         * @param videoView the video view
         */
        void prepare(T videoView);

        /**
         * Start playback
         *
         * @param videoView the video view
         */
        void start(T videoView);

        /**
         * Pause playback
         *
         * @param videoView the video view
         */
        void pause(T videoView);

        /**
         * Release the player
         *
         * @param videoView the video view
         */

        void release(T videoView);

        /**
         * Reset the player
         *
         * @param videoView the video view
         */

        void reset(T videoView);

        /**
         * Seek to a position
         *
         * @param videoView the video view
         */

        void seekTo(T videoView, SeekArg arg);

        /**
         * Set the volume
         *
         * @param videoView the video view
         */
        void setVolume(T videoView, VolumeArg arg);
    }

    /**
     * @return a map of command names and their IDs
     */

    public static Map<String, Integer> getCommandIds() {
        // The keys are the names JS calls commands by. "seekTo" and "setVolume" have no "video"
        // prefix, unlike the others, and must be used exactly as written.
        Map<String, Integer> commands = d.a();
        commands.put("videoPrepare", COMMAND_PREPARE);
        commands.put("videoStart", COMMAND_START);
        commands.put("videoPause", COMMAND_PAUSE);
        commands.put("videoRelease", COMMAND_RELEASE);
        commands.put("videoReset", COMMAND_RESET);
        commands.put("seekTo", COMMAND_SEEK_TO);
        commands.put("setVolume", COMMAND_SET_VOLUME);
        return commands;
    }

    /**
     * Receive a command and its arguments,
     * then call relevant method of the command handler.
     *
     * @param commandHandler handler which executes the received command
     * @param surfaceView    the view the command is applied to
     * @param commandId      id of the received command
     * @param args           arguments for the command
     * @param <T>            type of the view the command is applied to
     * @throws IllegalArgumentException throws if receive an illegal command
     */
    public static <T> void dispatchCommand(
            VideoCommandHandler<T> commandHandler,
            T surfaceView,
            int commandId,
            @Nullable
                    ReadableArray args) {
        Object[] objArr = {commandHandler, surfaceView, new Integer(commandId), args};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        // When isSupport returns true, accessDispatch handles the call and the body below is
        // skipped.
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "26aa99081232c4925e0ba34358bb27cc", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "26aa99081232c4925e0ba34358bb27cc");
            return;
        }
        // With a null handler or view, every command is silently ignored, including unknown ids,
        // so no exception is thrown.
        if (commandHandler == null || surfaceView == null) {
            return;
        }

        switch (commandId) {
            case COMMAND_PREPARE:
                commandHandler.prepare(surfaceView);
                return;
            case COMMAND_START:
                commandHandler.start(surfaceView);
                return;
            case COMMAND_PAUSE:
                commandHandler.pause(surfaceView);
                return;
            case COMMAND_RELEASE:
                commandHandler.release(surfaceView);
                return;
            case COMMAND_RESET:
                commandHandler.reset(surfaceView);
                return;
            case COMMAND_SEEK_TO:
                // If the args array or its first element is missing, the seek is dropped without a
                // call. Only index 0 is read and extra elements are ignored. The position is
                // passed on unchecked.
                if (args == null || args.isNull(0))
                    return;
                final int position = args.getInt(0);
                commandHandler.seekTo(surfaceView, new SeekArg(position));
                return;
            case COMMAND_SET_VOLUME:

                // This follows the same rule as seeking: no value means no call. The volume is not
                // range-checked here, so any clamping is up to the handler.
                if (args == null || args.isNull(0))
                    return;
                final double volume = args.getDouble(0);
                commandHandler.setVolume(surfaceView, new VolumeArg(volume));
                return;
            default:
                // This is reached only for ids outside 0..6 with a non-null handler and view. For
                // example, id 7 gives "Unsupported command 7 received by" followed by the
                // handler's simple class name.
                throw new IllegalArgumentException(
                        String.format(
                                "Unsupported command %d received by %s.",
                                commandId,
                                commandHandler.getClass().getSimpleName()));
        }
    }

}
