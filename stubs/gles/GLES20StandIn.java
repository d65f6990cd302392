// Stand-in for the device's OpenGL ES 2.0 driver, which libGDX's headless backend does not have
// (its Gdx.gl is null). It keeps the objects libGDX creates (textures, buffers, shaders, programs),
// compiles and links by the GLSL declarations and answers libGDX's queries about them; it draws
// nothing. Calls it has nothing to keep for do nothing.
package gles;

import com.badlogic.gdx.graphics.GL20;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.nio.IntBuffer;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class GLES20StandIn implements InvocationHandler
{
	private static final Pattern DECLARATION = Pattern.compile(
			"\\b(attribute|uniform)\\s+(?:(?:lowp|mediump|highp)\\s+)?(\\w+)\\s+(\\w+)");

	private int mLastName = 0;
	private final HashMap<Integer, String> mShaderSources = new HashMap<>();
	private final HashMap<Integer, Boolean> mShaderCompiled = new HashMap<>();
	private final HashMap<Integer, ArrayList<Integer>> mProgramShaders = new HashMap<>();
	// per linked program: the active attributes and uniforms, in declaration order
	private final HashMap<Integer, ArrayList<String[]>> mProgramAttributes = new HashMap<>();
	private final HashMap<Integer, ArrayList<String[]>> mProgramUniforms = new HashMap<>();

	public static GL20 create()
	{
		return (GL20) Proxy.newProxyInstance(GL20.class.getClassLoader(), new Class<?>[] {GL20.class}, new GLES20StandIn());
	}

	@Override
	public synchronized Object invoke(Object proxy, Method method, Object[] args)
	{
		switch(method.getName())
		{
			case "glGenTexture":
			case "glGenBuffer":
			case "glGenFramebuffer":
			case "glGenRenderbuffer":
				return ++mLastName;
			case "glGenTextures":
			case "glGenBuffers":
			case "glGenFramebuffers":
			case "glGenRenderbuffers":
			{
				IntBuffer names = (IntBuffer) args[1];
				for(int i = 0; i < (Integer) args[0]; i++)
					names.put(names.position() + i, ++mLastName);
				return null;
			}
			case "glCreateShader":
				mShaderSources.put(++mLastName, "");
				return mLastName;
			case "glShaderSource":
				mShaderSources.put((Integer) args[0], (String) args[1]);
				return null;
			case "glCompileShader":
				// A shader counts as compiled whenever its source contains "main", whereas an
				// OpenGL ES driver parses the GLSL and fails on errors.
				mShaderCompiled.put((Integer) args[0], mShaderSources.get(args[0]).contains("main"));
				return null;
			case "glCreateProgram":
				mProgramShaders.put(++mLastName, new ArrayList<Integer>());
				return mLastName;
			case "glAttachShader":
				mProgramShaders.get(args[0]).add((Integer) args[1]);
				return null;
			case "glLinkProgram":
				linkProgram((Integer) args[0]);
				return null;
			case "glGetShaderiv":
				((IntBuffer) args[2]).put(0, args[1].equals(GL20.GL_COMPILE_STATUS) && Boolean.TRUE.equals(mShaderCompiled.get(args[0])) ? 1 : 0);
				return null;
			case "glGetProgramiv":
				((IntBuffer) args[2]).put(0, programInfo((Integer) args[0], (Integer) args[1]));
				return null;
			case "glGetActiveAttrib":
				return activeVariable(mProgramAttributes, args);
			case "glGetActiveUniform":
				return activeVariable(mProgramUniforms, args);
			case "glGetAttribLocation":
				return location(mProgramAttributes, (Integer) args[0], (String) args[1]);
			case "glGetUniformLocation":
				return location(mProgramUniforms, (Integer) args[0], (String) args[1]);
			// Info logs are always empty here, where a driver returns its compiler or linker
			// messages.
			case "glGetShaderInfoLog":
			case "glGetProgramInfoLog":
				return "";
		}

		Class<?> type = method.getReturnType();
		if(type == int.class)
			return 0;
		if(type == boolean.class)
			return false;
		return null;
	}

	private void linkProgram(int program)
	{
		ArrayList<String[]> attributes = new ArrayList<>();
		ArrayList<String[]> uniforms = new ArrayList<>();
		for(int shader : mProgramShaders.get(program))
		{
			if(!Boolean.TRUE.equals(mShaderCompiled.get(shader)))
				return;
			Matcher m = DECLARATION.matcher(mShaderSources.get(shader));
			while(m.find())
			{
				ArrayList<String[]> list = m.group(1).equals("attribute") ? attributes : uniforms;
				if(location(list, m.group(3)) == -1)
					list.add(new String[] {m.group(2), m.group(3)});
			}
		}
		mProgramAttributes.put(program, attributes);
		mProgramUniforms.put(program, uniforms);
	}

	private int programInfo(int program, int pname)
	{
		boolean linked = mProgramUniforms.containsKey(program);
		switch(pname)
		{
			case GL20.GL_LINK_STATUS:
				return linked ? 1 : 0;
			case GL20.GL_ACTIVE_ATTRIBUTES:
				return linked ? mProgramAttributes.get(program).size() : 0;
			case GL20.GL_ACTIVE_UNIFORMS:
				return linked ? mProgramUniforms.get(program).size() : 0;
		}
		return 0;
	}

	// args: program, index, size out, type out
	private String activeVariable(HashMap<Integer, ArrayList<String[]>> variables, Object[] args)
	{
		// Every declared variable is listed, each with size 1, whereas OpenGL ES lists only the
		// variables the linked program uses and gives an array its length.
		String[] variable = variables.get(args[0]).get((Integer) args[1]);
		((IntBuffer) args[2]).put(0, 1);
		((IntBuffer) args[3]).put(0, glType(variable[0]));
		return variable[1];
	}

	private static int glType(String glslType)
	{
		switch(glslType)
		{
			case "float": return GL20.GL_FLOAT;
			case "vec2": return GL20.GL_FLOAT_VEC2;
			case "vec3": return GL20.GL_FLOAT_VEC3;
			case "vec4": return GL20.GL_FLOAT_VEC4;
			case "mat4": return GL20.GL_FLOAT_MAT4;
			case "sampler2D": return GL20.GL_SAMPLER_2D;
		}
		// GLSL types not listed here, such as mat3 or bool, are reported as GL_INT rather than as
		// their own GL type codes.
		return GL20.GL_INT;
	}

	private int location(HashMap<Integer, ArrayList<String[]>> variables, int program, String name)
	{
		return variables.containsKey(program) ? location(variables.get(program), name) : -1;
	}

	private static int location(ArrayList<String[]> list, String name)
	{
		for(int i = 0; i < list.size(); i++)
		{
			if(list.get(i)[1].equals(name))
				return i;
		}
		return -1;
	}
}
