/*
 * Loads a country list from a bundled JSON asset, filters it by the app config's available-users
 * mode, adds a flag emoji and a plus-prefixed phone code to each entry, and publishes it through
 * countriesLive. Construction starts collecting the config flow, and each emission stores the
 * config and then starts a fresh load. Loads may run at the same time, so each rewrites the shared
 * countries list under a lock and posts its own snapshot.
 */
package app.register.viewmodel

import android.app.Application
import androidx.lifecycle.MutableLiveData
import app.viewmodel.BaseViewModel
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.obletor.dancestudio.swipe.modules.appcore.intefaces.IAppCoreInteractor
import com.obletor.dancestudio.swipe.modules.common.data.app.AppConfigsDto
import com.obletor.dancestudio.swipe.modules.common.data.app.CountryCodeDto
import kotlinx.coroutines.flow.collect
import java.io.IOException

class SearchCountryCodeViewModel(
    val context: Application, val appCoreInteractor: IAppCoreInteractor
) : BaseViewModel() {
    /**
     * Null until the first config emission, so a load run before then allows only "TW".
     */
    var appConfig: AppConfigsDto? = null
    private val gson = Gson()
    /**
     * Shared by overlapping loads; it is only cleared and filled inside synchronized(countries).
     */
    val countries = mutableListOf<CountryCodeDto>()
    val countriesLive = MutableLiveData<List<CountryCodeDto>>()
    init {
        launchIO {
            // Every config emission reloads the asset.
            appCoreInteractor.configs.collect {
                    appConfig = it
                    loadCountryCodeFromAsset()
            }
        }
    }

    /**
     * A concrete subclass keeps the List<CountryCodeDto> element type available to Gson at
     * runtime.
     */
    class CountryListTypeToken : TypeToken<List<CountryCodeDto>>()

    fun loadCountryCodeFromAsset() {
        launchIO {
            try {
                var countries = gson.fromJson<List<CountryCodeDto>>(
                    readAssetText("countries.json"),
                    CountryListTypeToken().type
                )?.let {
                    // Mode 1: countries from the app config, mode 2: every country, otherwise only "TW"
                    var allowedCountryCodes = listOf("TW")
                    // Missing availableUsers, or a mode other than 1 or 2, keeps the "TW" default.
                    appConfig?.availableUsers?.let { availableUsers ->
                        when (availableUsers.mode) {
                            1 -> {
                                allowedCountryCodes = appConfig?.availableUsers?.countries ?: listOf("TW")
                            }
                            2 -> {
                                // Allows every iso2 in the asset, so the final order follows the
                                // asset file.
                                allowedCountryCodes = it.map { it.iso2 }
                            }
                        }
                    }
                    // Each code needs at least two characters, or codePointAt throws into the
                    // catch below and nothing is posted. For "TW", 'T' (0x54) gives 0x1F1E6 + 19 =
                    // U+1F1F9, and 'W' gives U+1F1FC.
                    return@let it.filter { country -> allowedCountryCodes.contains(country.iso2) }.toMutableList()
                        .onEach { item ->
                            item.iso2.let { iso2 ->
                                // Flag emoji from the two regional indicator symbols ('A' -> U+1F1E6)
                                val emoji =
                                    (0x1F1E6 + (iso2.codePointAt(0) - 0x41)).let { firstLetter ->
                                        String(Character.toChars(firstLetter))
                                    } + (0x1F1E6 + (iso2.codePointAt(1) - 0x41)).let { secondLetter ->
                                    String(Character.toChars(secondLetter))
                                }
                                item.emojiText = emoji
                            }
                            // "852" becomes "+852", "+852" stays as it is, and an empty code
                            // becomes "+".
                            item.phoneCodeText =
                                if (item.phoneCode.firstOrNull() != '+'
                                ) "+${item.phoneCode}" else item.phoneCode

                        }.let { available ->

                            val indexMap = available.map { it.iso2 to it }.toMap()
                            // Each load replaces the list: the config collector and the dialog both
                            // load it, at the same time too, so one load at a time writes it and
                            // posts a copy of its own.
                            synchronized(this@SearchCountryCodeViewModel.countries) {
                                this@SearchCountryCodeViewModel.countries.clear()
                                // Keep the order of the allowed country list
                                allowedCountryCodes.forEach { iso2 ->
                                    val item = indexMap[iso2]
                                    // An allowed code with no asset entry is skipped, and a code
                                    // listed twice is added twice. For repeated iso2 values in the
                                    // asset, indexMap keeps the last one.
                                    item?.apply { this@SearchCountryCodeViewModel.countries.add(this) }
                                }
                                // The returned copy is detached from the shared list, so a later
                                // clear does not change the posted data.
                                this@SearchCountryCodeViewModel.countries.toList()
                            }
                        }
                }
                // postValue is used because this runs on the IO launcher, off the main thread.
                countriesLive.postValue(countries)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Reads the whole asset as text and closes the reader through use. On IOException it returns
     * null instead of throwing.
     */
    private fun readAssetText(fileName: String): String? {
        return try {
            context.assets.open(fileName).bufferedReader().use {
                it.readText()
            }
        } catch (e: IOException) {
            e.printStackTrace()
            null
        }
    }
}
