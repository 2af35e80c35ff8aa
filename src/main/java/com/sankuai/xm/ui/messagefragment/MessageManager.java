/*
 * Builds a fixed, ordered registry of factories, each producing a new fragment for one kind of
 * chat message. It also exposes the registry's size and a lookup from a message type code to a
 * display index. Everything is set up once in the static initialiser, so the order of the add
 * calls is the order callers see by index. Every method here, the initialiser and each factory's
 * create included, first asks PatchProxy whether a Robust patch is installed for it and, if so,
 * runs the patched body instead of its own.
 */
package com.sankuai.xm.ui.messagefragment;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import pnf.this_.object.does.not.Exist;

/**
 * Holds only static state and static accessors; instances carry nothing, and the public
 * constructor only runs the patch hook.
 */
public class MessageManager {
    /**
     * Robust patch slot passed to every PatchProxy call in this class; what isSupport reports for
     * it decides whether the patched or the local body runs.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Ordered factory list in which a factory's position is its index, so inserting or reordering
     * entries shifts the index of every later message kind. The list is public and mutable, so
     * getCount reflects any entries added elsewhere as well.
     */
    public static final ArrayList<MessageInteractFragmentFactory> MESSAGE_INTERACT_FRAGMENT_FACTORIES;
    /**
     * Maps a message type code to a display index for getMessageShowingIndex; the static
     * initialiser creates it but puts no entries in it.
     */
    public static final Map<Integer, Integer> TYPE_INDEX;

    static {
        Exist.b(Exist.a() ? 1 : 0);
        // If a patch claims the class initialiser, its body runs and both registry fields are left
        // null, which is what the unpatched getCount and getMessageShowingIndex would then read.
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "db9af8358f0c7aeea4b4777a9b3853ab", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "db9af8358f0c7aeea4b4777a9b3853ab", new Class[0], Void.TYPE);
            MESSAGE_INTERACT_FRAGMENT_FACTORIES = null;
            TYPE_INDEX = null;
        } else {
            // Local path: create both containers, then add factories in a fixed order; the comment
            // above each add gives the index that entry ends up at.
            MESSAGE_INTERACT_FRAGMENT_FACTORIES = new ArrayList<>();
            TYPE_INDEX = new HashMap();
            // Index 0, text messages. Each create() returns the patched result if a patch exists,
            // otherwise a freshly constructed fragment, so callers get a new instance on every
            // call rather than a shared one.
            MESSAGE_INTERACT_FRAGMENT_FACTORIES.add(new MessageInteractFragmentFactory() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public final MessageFragment create() {
                    Exist.b(Exist.a() ? 1 : 0);
                    return PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "5971d7a5429e5df7c996e1d40a8a741e", 6917529027641081856L, new Class[0], MessageFragment.class) ? (MessageFragment) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "5971d7a5429e5df7c996e1d40a8a741e", new Class[0], MessageFragment.class) : new TextMessageFragment();
                }
            });
            // Index 1: VCardMessageFragment.
            MESSAGE_INTERACT_FRAGMENT_FACTORIES.add(new MessageInteractFragmentFactory() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public final MessageFragment create() {
                    Exist.b(Exist.a() ? 1 : 0);
                    return PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "afa725b8997ff2455ce65af1bf4b2c0e", 6917529027641081856L, new Class[0], MessageFragment.class) ? (MessageFragment) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "afa725b8997ff2455ce65af1bf4b2c0e", new Class[0], MessageFragment.class) : new VCardMessageFragment();
                }
            });
            // Index 2: PictureMessageFragment.
            MESSAGE_INTERACT_FRAGMENT_FACTORIES.add(new MessageInteractFragmentFactory() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public final MessageFragment create() {
                    Exist.b(Exist.a() ? 1 : 0);
                    return PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "38e57597e88391e58ddc1165c064b1d2", 6917529027641081856L, new Class[0], MessageFragment.class) ? (MessageFragment) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "38e57597e88391e58ddc1165c064b1d2", new Class[0], MessageFragment.class) : new PictureMessageFragment();
                }
            });
            // Index 3: VoiceMessageFragment.
            MESSAGE_INTERACT_FRAGMENT_FACTORIES.add(new MessageInteractFragmentFactory() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public final MessageFragment create() {
                    Exist.b(Exist.a() ? 1 : 0);
                    return PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "c338912d8b8cfa781d31edc9edf80627", 6917529027641081856L, new Class[0], MessageFragment.class) ? (MessageFragment) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "c338912d8b8cfa781d31edc9edf80627", new Class[0], MessageFragment.class) : new VoiceMessageFragment();
                }
            });
            // Index 4: SingleLinkMessageFragment.
            MESSAGE_INTERACT_FRAGMENT_FACTORIES.add(new MessageInteractFragmentFactory() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public final MessageFragment create() {
                    Exist.b(Exist.a() ? 1 : 0);
                    return PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "226fd5279502d5c88e35a60288131bc3", 6917529027641081856L, new Class[0], MessageFragment.class) ? (MessageFragment) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "226fd5279502d5c88e35a60288131bc3", new Class[0], MessageFragment.class) : new SingleLinkMessageFragment();
                }
            });
            // Index 5: MultiLinkMessageFragment, whose own TYPE code is 7, so a factory's list
            // index and a fragment's type code are separate numbers.
            MESSAGE_INTERACT_FRAGMENT_FACTORIES.add(new MessageInteractFragmentFactory() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public final MessageFragment create() {
                    Exist.b(Exist.a() ? 1 : 0);
                    return PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "cff891d9d63fe77a463b2e9c73e9b4b1", 6917529027641081856L, new Class[0], MessageFragment.class) ? (MessageFragment) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "cff891d9d63fe77a463b2e9c73e9b4b1", new Class[0], MessageFragment.class) : new MultiLinkMessageFragment();
                }
            });
            // Index 6: CalendarMessageFragment.
            MESSAGE_INTERACT_FRAGMENT_FACTORIES.add(new MessageInteractFragmentFactory() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public final MessageFragment create() {
                    Exist.b(Exist.a() ? 1 : 0);
                    return PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "e8216cc981c008b5966ad44e6179b139", 6917529027641081856L, new Class[0], MessageFragment.class) ? (MessageFragment) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "e8216cc981c008b5966ad44e6179b139", new Class[0], MessageFragment.class) : new CalendarMessageFragment();
                }
            });
            // Index 7: LocationMessageFragment.
            MESSAGE_INTERACT_FRAGMENT_FACTORIES.add(new MessageInteractFragmentFactory() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public final MessageFragment create() {
                    Exist.b(Exist.a() ? 1 : 0);
                    return PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "1911a297ef0da431a3618fe0cd86fa35", 6917529027641081856L, new Class[0], MessageFragment.class) ? (MessageFragment) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "1911a297ef0da431a3618fe0cd86fa35", new Class[0], MessageFragment.class) : new LocationMessageFragment();
                }
            });
            // Index 8: FileMessageFragment.
            MESSAGE_INTERACT_FRAGMENT_FACTORIES.add(new MessageInteractFragmentFactory() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public final MessageFragment create() {
                    Exist.b(Exist.a() ? 1 : 0);
                    return PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "85714a9bd502ac1d54fb209f436be4f1", 6917529027641081856L, new Class[0], MessageFragment.class) ? (MessageFragment) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "85714a9bd502ac1d54fb209f436be4f1", new Class[0], MessageFragment.class) : new FileMessageFragment();
                }
            });
            // Index 9: EmotionMessageFragment.
            MESSAGE_INTERACT_FRAGMENT_FACTORIES.add(new MessageInteractFragmentFactory() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public final MessageFragment create() {
                    Exist.b(Exist.a() ? 1 : 0);
                    return PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "c9941d9b9731426800afaa27f6027396", 6917529027641081856L, new Class[0], MessageFragment.class) ? (MessageFragment) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "c9941d9b9731426800afaa27f6027396", new Class[0], MessageFragment.class) : new EmotionMessageFragment();
                }
            });
            // Index 10: EventMessageFragment.
            MESSAGE_INTERACT_FRAGMENT_FACTORIES.add(new MessageInteractFragmentFactory() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public final MessageFragment create() {
                    Exist.b(Exist.a() ? 1 : 0);
                    return PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "be4ea38503a336f26e16f0a391484caf", 6917529027641081856L, new Class[0], MessageFragment.class) ? (MessageFragment) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "be4ea38503a336f26e16f0a391484caf", new Class[0], MessageFragment.class) : new EventMessageFragment();
                }
            });
            // Index 11: CustomMessageFragment.
            MESSAGE_INTERACT_FRAGMENT_FACTORIES.add(new MessageInteractFragmentFactory() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public final MessageFragment create() {
                    Exist.b(Exist.a() ? 1 : 0);
                    return PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "b6148f79d4a57acf3cb5771edb197e7c", 6917529027641081856L, new Class[0], MessageFragment.class) ? (MessageFragment) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "b6148f79d4a57acf3cb5771edb197e7c", new Class[0], MessageFragment.class) : new CustomMessageFragment();
                }
            });
            // Index 12: VideoMessageFragment.
            MESSAGE_INTERACT_FRAGMENT_FACTORIES.add(new MessageInteractFragmentFactory() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public final MessageFragment create() {
                    Exist.b(Exist.a() ? 1 : 0);
                    return PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "18c7d09b491305ade8846edb136c5094", 6917529027641081856L, new Class[0], MessageFragment.class) ? (MessageFragment) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "18c7d09b491305ade8846edb136c5094", new Class[0], MessageFragment.class) : new VideoMessageFragment();
                }
            });
            // Index 13: UnKnownMessageFragment.
            MESSAGE_INTERACT_FRAGMENT_FACTORIES.add(new MessageInteractFragmentFactory() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public final MessageFragment create() {
                    Exist.b(Exist.a() ? 1 : 0);
                    return PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "b3f4b60a7dbbd71fc202f4c591a20beb", 6917529027641081856L, new Class[0], MessageFragment.class) ? (MessageFragment) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "b3f4b60a7dbbd71fc202f4c591a20beb", new Class[0], MessageFragment.class) : new UnKnownMessageFragment();
                }
            });
            // Index 14: PubNoticeMessageFragment.
            MESSAGE_INTERACT_FRAGMENT_FACTORIES.add(new MessageInteractFragmentFactory() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public final MessageFragment create() {
                    Exist.b(Exist.a() ? 1 : 0);
                    return PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "d686c156fe431fb1628ddf07fea62c36", 6917529027641081856L, new Class[0], MessageFragment.class) ? (MessageFragment) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "d686c156fe431fb1628ddf07fea62c36", new Class[0], MessageFragment.class) : new PubNoticeMessageFragment();
                }
            });
            // Index 15, the last entry: GeneralMessageFragment, which brings the list to 16
            // factories.
            MESSAGE_INTERACT_FRAGMENT_FACTORIES.add(new MessageInteractFragmentFactory() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public final MessageFragment create() {
                    Exist.b(Exist.a() ? 1 : 0);
                    return PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "fb0a32bd3a6b93967e13b7bf8b871252", 6917529027641081856L, new Class[0], MessageFragment.class) ? (MessageFragment) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "fb0a32bd3a6b93967e13b7bf8b871252", new Class[0], MessageFragment.class) : new GeneralMessageFragment();
                }
            });
        }
    }

    /**
     * Runs only the patch hook; there are no instance fields to initialise.
     */
    public MessageManager() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "b3d5a46a51fca74742856390038af6e6", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "b3d5a46a51fca74742856390038af6e6", new Class[0], Void.TYPE);
        }
    }

    /**
     * Returns the patched result if a patch exists, otherwise the list size, which is 16 after the
     * initialiser's adds.
     */
    public static int getCount() {
        Exist.b(Exist.a() ? 1 : 0);
        return PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "a52d70c4687baebccb102f40bcb07915", 6917529027641081856L, new Class[0], Integer.TYPE) ? ((Integer) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "a52d70c4687baebccb102f40bcb07915", new Class[0], Integer.TYPE)).intValue() : MESSAGE_INTERACT_FRAGMENT_FACTORIES.size();
    }

    /**
     * Looks up the display index for message type code i. A type with no entry in TYPE_INDEX maps
     * to 0, the same index the text-message factory occupies.
     */
    public static int getMessageShowingIndex(int i) {
        Exist.b(Exist.a() ? 1 : 0);
        // The containsKey check keeps get from returning null, which intValue would fail on. For
        // example, the initialiser puts nothing in TYPE_INDEX, so unless other code adds entries,
        // i = 7 finds no key and the method returns 0.
        return PatchProxy.isSupport(new Object[]{new Integer(i)}, null, changeQuickRedirect, true, "842bd6ad55bb715120e8c2d778a27fe8", 6917529027641081856L, new Class[]{Integer.TYPE}, Integer.TYPE) ? ((Integer) PatchProxy.accessDispatch(new Object[]{new Integer(i)}, null, changeQuickRedirect, true, "842bd6ad55bb715120e8c2d778a27fe8", new Class[]{Integer.TYPE}, Integer.TYPE)).intValue() : TYPE_INDEX.containsKey(Integer.valueOf(i)) ? TYPE_INDEX.get(Integer.valueOf(i)).intValue() : 0;
    }
}
