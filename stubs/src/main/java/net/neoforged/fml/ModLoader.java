// Stand-in for the game (Minecraft 1.21.1 / NeoForge 21.1), not the game itself.
package net.neoforged.fml;

import com.electronwill.nightconfig.core.Config;
import com.electronwill.nightconfig.toml.TomlParser;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.neoforged.bus.api.BusBuilder;
import net.neoforged.bus.api.Event;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.fml.common.Mod;
import net.neoforged.fml.config.ModConfig;
import net.neoforged.fml.event.IModBusEvent;
import net.neoforged.fml.event.config.ModConfigEvent;
import net.neoforged.fml.event.lifecycle.FMLClientSetupEvent;
import net.neoforged.fml.event.lifecycle.FMLCommonSetupEvent;
import net.neoforged.fml.event.lifecycle.FMLConstructModEvent;
import net.neoforged.fml.loading.FMLPaths;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.registries.NeoForgeRegistries;
import net.neoforged.neoforge.registries.RegisterEvent;

import java.io.InputStreamReader;
import java.lang.reflect.Constructor;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.net.JarURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Enumeration;
import java.util.List;
import java.util.function.Consumer;
import java.util.jar.JarEntry;
import java.util.stream.Stream;

// Host: the mod loader's part. It finds the mods on the class path by their META-INF/neoforge.mods.toml, constructs
// their @Mod classes, registers their @EventBusSubscriber classes and fires the mod-bus lifecycle.
public final class ModLoader {
	private static boolean loaded;

	private ModLoader() {
	}

	public static synchronized void load() {
		if (loaded)
			return;
		loaded = true;
		net.minecraft.server.Bootstrap.bootStrap();
		try {
			Enumeration<URL> tomls = ModLoader.class.getClassLoader().getResources("META-INF/neoforge.mods.toml");
			List<String> classes = new ArrayList<>();
			List<ModContainer> mods = new ArrayList<>();
			for (URL url : Collections.list(tomls)) {
				Config toml;
				try (InputStreamReader r = new InputStreamReader(url.openStream(), StandardCharsets.UTF_8)) {
					toml = new TomlParser().parse(r);
				}
				List<String> classNames = classNames(url);
				for (Config mod : toml.<List<Config>>get("mods")) {
					ModContainer container = new ModContainer(mod.get("modId"), BusBuilder.builder().markerType(IModBusEvent.class).build());
					ModList.get().containers.put(container.getModId(), container);
					mods.add(container);
				}
				classes.addAll(classNames);
			}
			for (ModContainer container : mods)
				construct(container, classes);
			BuiltInRegistries.REGISTRIES.size();
			NeoForgeRegistries.ATTACHMENT_TYPES.key();
			for (Registry<?> registry : new ArrayList<>(BuiltInRegistries.REGISTRIES.values()))
				postModBusEvent(new RegisterEvent(registry.key(), registry));
			postModBusEvent(new net.neoforged.neoforge.event.entity.EntityAttributeCreationEvent());
			for (ModContainer container : mods) {
				for (ModConfig config : container.getConfigs()) {
					config.load(FMLPaths.CONFIGDIR.get());
					container.getEventBus().post(new ModConfigEvent.Loading(config));
				}
			}
			postModBusEvent(new FMLCommonSetupEvent());
			// Client setup and client registration events are posted on every run here, whereas
			// the game posts them only on the client dist.
			postModBusEvent(new FMLClientSetupEvent());
			postModBusEvent(new net.neoforged.neoforge.network.event.RegisterPayloadHandlersEvent());
			postModBusEvent(new net.neoforged.neoforge.client.event.EntityRenderersEvent.RegisterLayerDefinitions());
			postModBusEvent(new net.neoforged.neoforge.client.event.EntityRenderersEvent.RegisterRenderers());
			postModBusEvent(new net.neoforged.neoforge.client.event.RegisterMenuScreensEvent());
			postModBusEvent(new net.neoforged.neoforge.client.event.RegisterParticleProvidersEvent(net.minecraft.client.Minecraft.getInstance().particleEngine));
		} catch (Exception e) {
			throw new IllegalStateException("Mod loading failed", e);
		}
	}

	// Host: posts a mod-bus event to every mod, as the loader does for each lifecycle and registration event.
	public static <T extends Event & IModBusEvent> T postModBusEvent(T event) {
		for (ModContainer container : ModList.get().containers.values())
			container.getEventBus().post(event);
		return event;
	}

	private static void construct(ModContainer container, List<String> classes) throws Exception {
		ClassLoader cl = ModLoader.class.getClassLoader();
		Class<?> modClass = null;
		for (String name : classes) {
			Class<?> c = Class.forName(name, false, cl);
			Mod mod = c.getAnnotation(Mod.class);
			if (mod != null && mod.value().equals(container.getModId()))
				modClass = c;
			EventBusSubscriber sub = c.getAnnotation(EventBusSubscriber.class);
			// The value() dists are never checked, so a client-only subscriber is registered on
			// any run, unlike the game, which skips subscribers for other dists.
			if (sub != null && (sub.modid().isEmpty() || sub.modid().equals(container.getModId())))
				subscribe(c, sub.bus() == EventBusSubscriber.Bus.MOD ? container.getEventBus() : NeoForge.EVENT_BUS);
		}
		if (modClass != null) {
			Object instance = null;
			for (Constructor<?> ctor : modClass.getConstructors()) {
				Class<?>[] p = ctor.getParameterTypes();
				Object[] args = new Object[p.length];
				for (int i = 0; i < p.length; i++)
					args[i] = p[i] == IEventBus.class ? container.getEventBus() : p[i] == ModContainer.class ? container : null;
				instance = ctor.newInstance(args);
				break;
			}
			if (instance == null)
				throw new IllegalStateException("No public constructor on " + modClass);
		}
		container.getEventBus().post(new FMLConstructModEvent());
	}

	@SuppressWarnings({"unchecked", "rawtypes"})
	private static void subscribe(Class<?> c, IEventBus bus) {
		for (Method m : c.getDeclaredMethods()) {
			SubscribeEvent se = m.getAnnotation(SubscribeEvent.class);
			if (se == null)
				continue;
			if (!Modifier.isStatic(m.getModifiers()) || m.getParameterCount() != 1 || !Event.class.isAssignableFrom(m.getParameterTypes()[0]))
				throw new IllegalArgumentException("Bad @SubscribeEvent method " + m);
			Class<? extends Event> type = (Class<? extends Event>) m.getParameterTypes()[0];
			m.setAccessible(true);
			bus.addListener(se.priority(), se.receiveCanceled(), (Class) type, (Consumer<Event>) e -> {
				try {
					m.invoke(null, e);
				} catch (java.lang.reflect.InvocationTargetException ex) {
					throw ex.getCause() instanceof RuntimeException re ? re : new RuntimeException(ex.getCause());
				} catch (IllegalAccessException ex) {
					throw new RuntimeException(ex);
				}
			});
		}
	}

	private static List<String> classNames(URL toml) throws Exception {
		List<String> out = new ArrayList<>();
		if ("jar".equals(toml.getProtocol())) {
			try (var jar = ((JarURLConnection) toml.openConnection()).getJarFile()) {
				for (JarEntry e : Collections.list(jar.entries()))
					if (e.getName().endsWith(".class"))
						out.add(e.getName().replace('/', '.').substring(0, e.getName().length() - 6));
			}
		} else {
			Path root = Path.of(toml.toURI()).getParent().getParent();
			try (Stream<Path> files = Files.walk(root)) {
				files.filter(p -> p.toString().endsWith(".class")).forEach(p -> {
					String rel = root.relativize(p).toString().replace(java.io.File.separatorChar, '.');
					out.add(rel.substring(0, rel.length() - 6));
				});
			}
		}
		out.sort(null);
		return out;
	}
}
