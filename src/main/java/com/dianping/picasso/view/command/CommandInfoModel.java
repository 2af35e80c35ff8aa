/*
 * Holds one posted command (a view id, a tag and a BaseViewCommandModel command set) and fills it
 * from an Unarchived stream. PICASSO_DECODER lets a reader create empty instances or arrays, and
 * decode then reads member-hash keys one by one, storing the three known members and passing any
 * other key to readExtraProperty, until a non-positive key ends the loop. Both createInstance and
 * decode first hand the call to PatchProxy when it reports support.
 */
package com.dianping.picasso.view.command;

import com.dianping.codelog.NovaCodeLog;
import com.dianping.jscore.model.ArchiveException;
import com.dianping.jscore.model.Decoding;
import com.dianping.jscore.model.DecodingFactory;
import com.dianping.jscore.model.Unarchived;
import com.dianping.picasso.model.PicassoModel;
import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * 为了处理一次事件触发，拿到多条数据，选用投递命令来做。
 * 对应的实体类
 */

public class CommandInfoModel implements Decoding {
    public static ChangeQuickRedirect changeQuickRedirect;
    public String viewId;
    public String tag;
    public BaseViewCommandModel commandSet;

    static {
        Paladin.record(-768620367146068602L);
    }

    /**
     * Factory that a reader such as Unarchived.readObject can use to allocate instances and arrays
     * of this model.
     */
    public static final DecodingFactory<CommandInfoModel> PICASSO_DECODER = new DecodingFactory<CommandInfoModel>() {
        public static ChangeQuickRedirect changeQuickRedirect;

        @Override
        public final CommandInfoModel[] createArray(int size) {
            return new CommandInfoModel[size];
        }

        @Override
        public final CommandInfoModel createInstance() {
            Object[] args = new Object[0];
            ChangeQuickRedirect redirect = changeQuickRedirect;
            if (PatchProxy.isSupport(args, this, redirect, false, "c32bf8170278555f9c227d5d74a95e5f",
                    4611686018427387904L)) {
                return (CommandInfoModel) PatchProxy.accessDispatch(args, this, redirect, false,
                        "c32bf8170278555f9c227d5d74a95e5f");
            }
            return new CommandInfoModel();
        }
    };

    @Override
    public void decode(Unarchived unarchived) {
        decode(unarchived, null);
    }

    /**
     * Members may arrive in any order, and a member absent from the stream keeps its previous
     * value. An ArchiveException is logged and ends decoding, and members already read stay set.
     */
    public void decode(Unarchived unarchived, DecodingFactory factory) {
        Object[] args = {unarchived, factory};
        ChangeQuickRedirect redirect = CommandInfoModel.changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, false, "84784f326a5af39628d61f4b39006ff1",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, redirect, false, "84784f326a5af39628d61f4b39006ff1");
            return;
        }
        try {
            while (true) {
                int key = unarchived.readMemberHash16();
                // A key of zero or below marks the end of this object's members.
                if (key <= 0) {
                    return;
                }
                switch (key) {
                    case 7447:
                        // A caller-supplied factory replaces the default decoder, and its result
                        // is cast to BaseViewCommandModel without a check.
                        if (null != factory) {
                            commandSet = (BaseViewCommandModel) unarchived.readObject(factory);
                        } else {
                            commandSet = unarchived.readObject(BaseViewCommandModel.PICASSO_DECODER);
                        }
                        break;
                    case 11936:
                        viewId = unarchived.readString();
                        break;
                    case 49050:
                        tag = unarchived.readString();
                        break;
                    default:
                        // Unknown keys must still consume their value, or the next read would take
                        // value bytes as a key.
                        readExtraProperty(key, unarchived);
                }
            }
        } catch (ArchiveException e) {
            NovaCodeLog.e(PicassoModel.class, e.getMessage());
        }
    }


    /**
     * Subclasses can override this to read extra members; by default the value is skipped.
     */
    public void readExtraProperty(int key, Unarchived unarchived) throws ArchiveException{
        unarchived.skipAny();
    }
}
