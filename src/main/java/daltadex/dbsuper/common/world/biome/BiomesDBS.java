/*
 * Holds the mod's biome instances and a check-in structure feature, tags the biomes in Forge's
 * BiomeDictionary, and loads structure templates from the root of the drgnblckspr mod file.
 * loadTemplateFile opens a root-only stream, reads compressed NBT, fills in a missing DataVersion
 * and runs the data fixer before building the Template. I/O failures are printed and give null,
 * while a name containing a path separator throws IllegalArgumentException to the caller.
 */
package daltadex.dbsuper.common.world.biome;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardOpenOption;

import net.minecraft.nbt.CompoundNBT;
import net.minecraft.nbt.CompressedStreamTools;
import net.minecraft.nbt.NBTUtil;
import net.minecraft.util.datafix.DataFixesManager;
import net.minecraft.util.datafix.DefaultTypeReferences;
import net.minecraft.world.biome.Biome;
import net.minecraft.world.gen.feature.NoFeatureConfig;
import net.minecraft.world.gen.feature.template.Template;
import net.minecraftforge.common.BiomeDictionary;
import net.minecraftforge.fml.ModList;

import daltadex.dbsuper.common.world.structures.CheckInStation;

// Registry for Dragonball Super biomes.
public class BiomesDBS
{
	/**
	 * This field initializer runs at class load, before the static block below creates the biomes.
	 */
	public static CheckInStation CHECK_IN = new CheckInStation(NoFeatureConfig::func_214639_a);
	public static Biome OTHERWORLD;
	public static Biome NAMEK;

	/**
	 * The biomes are created once, on first use of the class; register only tags these existing
	 * instances and creates nothing.
	 */
	static
	{
		OTHERWORLD = new BiomeOtherworld();
		NAMEK = new BiomeNamek();
	}


	public static void register()
	{
		  BiomeDictionary.addTypes(OTHERWORLD, new BiomeDictionary.Type[]{BiomeDictionary.Type.DRY});
	      BiomeDictionary.addTypes(NAMEK, new BiomeDictionary.Type[]{BiomeDictionary.Type.MAGICAL});
	}


    public static Template loadTemplateFile(String fileName)
    {

        // try-with-resources closes the stream whether loading returns normally or throws.
        try (InputStream inputstream = getRootResourceStream(fileName))
        {
            return loadTemplate(inputstream);
        } catch (FileNotFoundException notFound)
        {
            // FileNotFoundException is a subclass of IOException, so it has to be caught first;
            // both handlers print and fall through to the null return.
            notFound.printStackTrace();
        } catch (IOException ioException)
        {
            ioException.printStackTrace();
        }
        return null;
    }

    public static InputStream getInputStream(String name) throws IOException
    {
        // The mod file is fetched by id twice, once to get its locator and once as the file to
        // search, and the name is resolved against that file's root.
        Path path = ModList.get()
                .getModFileById("drgnblckspr")
                .getFile()
                .getLocator()
                .findPath(ModList.get().getModFileById("drgnblckspr")
                        .getFile(), name);
        return Files.newInputStream(path, StandardOpenOption.READ);
    }

    public static InputStream getRootResourceStream(String fileName) throws IOException
    {
        // Both separators are checked, so "a/b.nbt" and "a\b.nbt" are each rejected, and the catch
        // blocks in loadTemplateFile do not handle this exception.
        if (!fileName.contains("/") && !fileName.contains("\\"))
        {
            return getInputStream(fileName);
        } else
        {
            throw new IllegalArgumentException("Root resources can only be filenames, not paths (no / allowed!)");
        }
    }


    public static Template loadTemplate(InputStream inputStreamIn) throws IOException
    {
        return func_227458_a_(CompressedStreamTools.func_74796_a(inputStreamIn));
    }

    public static Template func_227458_a_(CompoundNBT nbt)
    {
        // Templates without a numeric data version are treated as version 500
        if (!nbt.func_150297_b("DataVersion", 99))
        {
            nbt.func_74768_a("DataVersion", 500);
        }

        Template template = new Template();
        // The fixer upgrades from the stored DataVersion; a template saved without one is upgraded
        // from 500, because the step above has just written that value.
        template.func_186256_b(NBTUtil.func_210822_a(DataFixesManager.func_210901_a(), DefaultTypeReferences.STRUCTURE, nbt, nbt.func_74762_e("DataVersion")));
        return template;
    }
}
