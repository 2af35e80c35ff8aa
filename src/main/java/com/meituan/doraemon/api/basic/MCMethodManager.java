/*
 * Calls module methods by name through a BaseMethodManager built on an MCBaseMethodContext, which
 * holds a name and an optional FragmentActivity. Each incoming name is looked up in the method
 * table from DefaultModulesFactory to find a module class. On the first call for a name, that
 * class is instantiated with the inherited mcContext to learn its module name. The name is then
 * cached and the call is forwarded to the four-argument invoke, and later calls for that name skip
 * the reflection and use the cached module name.
 */
package com.meituan.doraemon.api.basic;

import android.support.annotation.NonNull;
import android.support.annotation.UiThread;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;

import com.meituan.android.paladin.b;
import com.meituan.doraemon.api.DefaultModulesFactory;
import com.meituan.doraemon.api.log.MCLog;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.lang.reflect.Constructor;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class MCMethodManager extends BaseMethodManager implements IMCMethodInvoke
{
	// 热修复补丁分发入口
	public static ChangeQuickRedirect changeQuickRedirect;
	/**
	 * Gets an entry only after a module has been constructed, so a name that fails lookup or
	 * construction is tried again on every call.
	 */
	private HashMap<String, String> methodName2ModuleName; //缓存，用来找到某个方法属于哪个Module
	/**
	 * Maps each name to its module class; read once from the factory when the manager is
	 * constructed.
	 */
	private Map<String, Class<? extends MCBaseModule>> methodMaps;

	static
	{
		b.a("ac84e010a2da0b38555e5168b6a5b141");
	}

	@UiThread
	public MCMethodManager(@NonNull String name, FragmentActivity activity)
	{
		// The mcContext used in invoke is inherited from BaseMethodManager and comes from the
		// context passed here.
		super(new MCBaseMethodContext(name, activity));
		Object[] args = {name, activity};
		if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "27623e1a78cc69cd58aa765be4f242d1", 6917529027641081856L))
		{
			PatchProxy.accessDispatch(args, this, changeQuickRedirect, false, "27623e1a78cc69cd58aa765be4f242d1");
			return;
		}
		methodName2ModuleName = new HashMap<>();
		methodMaps = DefaultModulesFactory.getMethodsMap();
	}

	public static IMCMethodInvoke createInstance(@NonNull String name, @NonNull FragmentActivity activity)
	{
		Object[] args = {name, activity};
		if (PatchProxy.isSupport(args, null, changeQuickRedirect, true, "f8ecf0cd5cdaee1480029fc2ea973c75", 4611686018427387904L))
		{
			return (IMCMethodInvoke) PatchProxy.accessDispatch(args, null, changeQuickRedirect, true, "f8ecf0cd5cdaee1480029fc2ea973c75");
		}
		return new MCMethodManager(name, activity);
	}

	public static IMCMethodInvoke createInstance(@NonNull String name)
	{
		Object[] args = {name};
		if (PatchProxy.isSupport(args, null, changeQuickRedirect, true, "dec5cbc9d0ed84ea4647e8789ac2c9b7", 4611686018427387904L))
		{
			return (IMCMethodInvoke) PatchProxy.accessDispatch(args, null, changeQuickRedirect, true, "dec5cbc9d0ed84ea4647e8789ac2c9b7");
		}
		// Passes null as the activity; callers that have a FragmentActivity use the other factory.
		return new MCMethodManager(name, null);
	}

	@Override
	public void invoke(@NonNull String moduleName, final JSONObject params, @NonNull final IMCMethodInvokeCallback callback)
	{
		Object[] args = {moduleName, params, callback};
		if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "595080469a2dfe9d0658cd4e1e38e1fd", 4611686018427387904L))
		{
			PatchProxy.accessDispatch(args, this, changeQuickRedirect, false, "595080469a2dfe9d0658cd4e1e38e1fd");
			return;
		}
		// A null or empty name is dropped without calling the callback.
		if (TextUtils.isEmpty(moduleName))
		{
			return;
		}

		// A cache hit skips reflection: a second call with the same name goes straight to invoke
		// with the cached module name.
		if (methodName2ModuleName.containsKey(moduleName))
		{
			invoke(methodName2ModuleName.get(moduleName), moduleName, params, callback);
		} else
		{
			try
			{
				Class moduleClass = methodMaps.get(moduleName);
				// A name missing from methodMaps is dropped silently, and the callback is not
				// called.
				if (moduleClass != null)
				{
					// The class needs a public constructor that takes exactly one MCContext;
					// without one, getConstructor throws NoSuchMethodException, which is caught
					// below.
					Constructor constructor = moduleClass.getConstructor(MCContext.class);
					MCBaseModule module = (MCBaseModule) constructor.newInstance(mcContext);
					if (module != null)
					{
						methodName2ModuleName.put(moduleName, module.getModuleName());
						invoke(module.getModuleName(), moduleName, params, callback);
					}
				}
			} catch (Exception e)
			{
				// Any failure, such as a missing constructor, a constructor that throws or a
				// failed cast, is only logged; nothing is cached and the callback is not called.
				MCLog.e("McMethodManager can't load module");
			}
		}

	}
}
